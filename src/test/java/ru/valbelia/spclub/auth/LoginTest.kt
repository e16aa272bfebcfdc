package ru.valbelia.spclub.auth

import backend.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.auth.AuthUi.click
import ru.valbelia.spclub.auth.AuthUi.errorOf
import ru.valbelia.spclub.auth.AuthUi.server
import ru.valbelia.spclub.auth.AuthUi.type
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LoginFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment

/** Log-in screen (profile tab while signed out): password log-in, token log-in, refused input. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoginTest {
    private val activity: MainActivity = AppRobot.start()

    @After
    fun stop() = AppRobot.stop()

    private fun apiKey() = activity.preferencesManager.getApiKey()

    @Test
    fun passwordLoginStoresKeyAndOpensProfile() {
        AppRobot.logIn(activity, "demo", "demo123")
        val demo = server { findAccount("demo")!!.id }
        assertEquals(demo, server { sessions[apiKey()]?.userId })
        assertEquals("demo", activity.preferencesManager.getUser().username)
    }

    @Test
    fun tokenLoginStoresKeyAndOpensProfile() {
        val anna = server { findAccount("org_anna")!!.id.also { sessions["token-of-anna"] = Session(it, emptyMap()) } }
        val login = AuthUi.openLogin(activity)
        login.type(R.id.tokenAuthText, "token-of-anna")
        login.click(R.id.tokenButton)
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        assertEquals("token-of-anna", apiKey())
        assertEquals(anna, server { sessions[apiKey()]?.userId })
    }

    @Test
    fun emptyFieldsAndWrongPasswordShowErrorsAndStoreNoKey() {
        val login = AuthUi.openLogin(activity)
        // A username of one space counts as empty, and the password field is still empty, so both
        // local errors show without any server call.
        login.type(R.id.emailAuthText, " ")
        login.click(R.id.loginBtn)
        assertEquals("Введите имя пользователя", login.errorOf(R.id.emailAuthTextEdit))
        assertEquals("Введите пароль", login.errorOf(R.id.passAuthTextEdit))

        login.type(R.id.emailAuthText, "demo")
        login.type(R.id.passAuthText, "wrong")
        login.click(R.id.loginBtn)
        AppRobot.waitUntil("credential error") { login.errorOf(R.id.passAuthTextEdit) != null }
        assertEquals("Неправильное имя пользователя или пароль.", login.errorOf(R.id.passAuthTextEdit))
        assertEquals("", apiKey())
        assertTrue(AppRobot.current(activity) is LoginFragment)
    }
}
