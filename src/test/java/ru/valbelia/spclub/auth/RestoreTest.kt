package ru.valbelia.spclub.auth

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ru.valbelia.spclub.auth.restore.presentation.NewPassFragment
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.ForgetPassFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment

/** Password restore: the request from the login screen, then the new password set from the e-mailed link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RestoreTest {
    private val activity: MainActivity = AppRobot.start()

    @After
    fun stop() = AppRobot.stop()

    private fun forgetScreen(): View {
        AuthUi.openLogin(activity).click(R.id.remember_button)
        return AppRobot.waitForScreen(activity, ForgetPassFragment::class.java).requireView()
    }

    /** Opens the reset link the way a link from a mail reaches the running app: Android resolves it to MainActivity. */
    private fun openLink(token: String): View {
        // Built on base_url, so the path and the username demo stay fixed and only the token
        // changes between tests.
        val link = activity.getString(R.string.base_url) + "user/restore_by_token?token=$token&username=demo"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Fails if the manifest's intent filters do not resolve this link to MainActivity, so the
        // delivery below matches what the platform would do.
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // Delivers the link to the already running activity through newIntent instead of starting
        // a new one.
        AppRobot.controller.newIntent(intent)
        return AppRobot.waitForScreen(activity, NewPassFragment::class.java).requireView()
    }

    @Test
    fun restoreRequestSendsLinkToEmail() {
        val form = forgetScreen()
        form.type(R.id.rememberText, "demo")
        form.click(R.id.rememberBtn)
        AppRobot.waitUntil("success text") { form.findViewById<View>(R.id.text_success).visibility == View.VISIBLE }
        val email = server { findAccount("demo")!!.email }
        assertTrue(form.findViewById<TextView>(R.id.text_success).text.startsWith("Инструкция по восстановлению отправлена на "))
        // Only the part after the at sign is compared with the account's e-mail.
        assertTrue(form.findViewById<TextView>(R.id.text_success).text.endsWith(email.substringAfter("@")))
        assertNotNull(BackendServer.restoreTokenFor("demo"))
    }

    @Test
    fun newPasswordFromLinkIsSetAndOpensProfile() {
        val form = forgetScreen()
        form.type(R.id.rememberText, "demo")
        form.click(R.id.rememberBtn)
        AppRobot.waitUntil("token issued") { BackendServer.restoreTokenFor("demo") != null }
        val page = openLink(BackendServer.restoreTokenFor("demo")!!)
        assertEquals("demo", page.findViewById<TextView>(R.id.userName).text.toString())
        page.type(R.id.newPassText, "fresh-pass")
        page.type(R.id.newPassRetryText, "fresh-pass")
        page.click(R.id.continueBtn)
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        val demo = server { findAccount("demo")!! }
        assertEquals("fresh-pass", demo.password)
        assertEquals(demo.id, server { sessions[activity.preferencesManager.getApiKey()]?.userId })
    }

    @Test
    fun unknownUserMismatchAndStaleLinkShowErrors() {
        val form = forgetScreen()
        form.type(R.id.rememberText, "nobody")
        form.click(R.id.rememberBtn)
        AppRobot.waitUntil("server error") { form.errorOf(R.id.rememberTextLayout) != null }
        assertEquals("Пользователь «nobody» не найден.", form.errorOf(R.id.rememberTextLayout))

        val page = openLink("stale-token")
        page.type(R.id.newPassText, "fresh-pass")
        page.type(R.id.newPassRetryText, "other-pass")
        page.click(R.id.continueBtn)
        // The mismatch is caught locally, so no wait is needed before reading the error.
        assertEquals("Пароли не совпадают", page.errorOf(R.id.newPassRetryTextEdit))

        page.type(R.id.newPassRetryText, "fresh-pass")
        page.click(R.id.continueBtn)
        AppRobot.waitUntil("error panel") { page.findViewById<View>(R.id.errorView).visibility == View.VISIBLE }
        assertEquals("Устаревшая или неверная ссылка восстановления пароля.", page.findViewById<TextView>(R.id.errorTextView).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.scrollView).visibility)
        // The refused submit leaves demo's original password in place.
        assertEquals("demo123", server { findAccount("demo")!!.password })
    }
}
