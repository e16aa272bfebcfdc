package ru.valbelia.spclub.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Accounts
import backend.SocialLink
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.yandex.authsdk.YandexAuthSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.auth.AuthUi.click
import ru.valbelia.spclub.auth.AuthUi.errorOf
import ru.valbelia.spclub.auth.AuthUi.server
import ru.valbelia.spclub.auth.AuthUi.type
import ru.valbelia.spclub.network.model.SocialType
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LoginSocialFragment
import ru.valbelia.spclub.ui.fragments.SignupFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment

/**
 * Social log-in from LoginFragment's VK, OK, Yandex and Google buttons. Each SDK only starts its sign-in screen;
 * the test answers that screen with the result the SDK's own activity would return.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SocialLoginTest {
    private val activity: MainActivity = AppRobot.start()
    /**
     * The login screen is opened once per test instance, and every test presses its buttons on
     * this view.
     */
    private val login: View = AuthUi.openLogin(activity)

    @After
    fun stop() = AppRobot.stop()

    /** Presses [button] and answers the sign-in screen it started with [result]; returns what it started. */
    private fun signIn(button: Int, resultCode: Int, result: Intent?): Intent {
        // Each read of nextStartedActivityForResult removes that entry, so the loop empties the
        // queue and the read after the click returns the sign-in screen.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // e.g. the main page's location request
        login.click(button)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("sign-in screen started", started)
        // Hands the result to the activity as if the started screen had finished with it.
        shadowOf(activity).receiveResult(started.intent, resultCode, result)
        AppRobot.idle()
        return started.intent
    }

    /**
     * Adds a link from the user's account to socialId of the given type, with a fresh id from
     * nextId and no stored token.
     */
    private fun link(user: String, type: Int, socialId: String) =
        server { socialLinks += SocialLink(nextId(), findAccount(user)!!.id, type, socialId, null) }

    private fun sessionUser() = server { sessions[activity.preferencesManager.getApiKey()]?.let { users[it.userId]!!.username } }

    private fun snackbarText(): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun okLinkedAccountLogsInThroughOkUserInfo() {
        link("demo", SocialType.SOCIAL_OK, Accounts.socialId("ok-token-1"))
        val okScreen = signIn(R.id.button_ok, Activity.RESULT_OK, Intent().putExtra("access_token", "ok-token-1").putExtra("session_secret_key", "ok-secret"))
        assertNotNull("OK sign-in screen declared", activity.packageManager.resolveActivity(okScreen, 0))
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        assertEquals("demo", sessionUser())
    }

    @Test
    fun googleLinkedAccountLogsIn() {
        link("org_anna", SocialType.SOCIAL_GOOGLE, "g-1001")
        // Builds a signed-in Google account from JSON whose id equals the linked social id g-1001.
        val account = GoogleSignInAccount.zab(
            """{"id":"g-1001","tokenId":"google-id-token","email":"anna@gmail.example","displayName":"Anna","givenName":"Anna",
               "familyName":"Orlova","expirationTime":9999999999,"grantedScopes":["email"],"obfuscatedIdentifier":"g-1001"}"""
        )
        signIn(R.id.button_google, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        assertEquals("org_anna", sessionUser())
    }

    @Test
    fun yandexUnknownAccountOpensSignupFilledFromYandexUserInfo() {
        signIn(R.id.button_ya, Activity.RESULT_OK, Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, "ya-token-1"))
        val signup = AppRobot.waitForScreen(activity, SignupFragment::class.java).requireView()
        val id = Accounts.socialId("ya-token-1")
        // The prefilled login and e-mail are both built from the social id that Accounts.socialId
        // derives from ya-token-1.
        assertEquals("ya_$id", signup.findViewById<TextView>(R.id.loginText).text.toString())
        assertEquals("ya_$id@yandex.example", signup.findViewById<TextView>(R.id.emailText).text.toString())
        assertEquals(View.VISIBLE, signup.findViewById<View>(R.id.image_ya).visibility)
        assertEquals(View.GONE, signup.findViewById<View>(R.id.image_vk).visibility)
    }

    @Test
    fun vkUnknownAccountIsLinkedBySigningInWithPassword() {
        // VK's result carries its redirect parameters as a query string with the access token,
        // user id and e-mail.
        signIn(R.id.button_vk, Activity.RESULT_OK, Intent().putExtra("extra-token-data", "access_token=vk-token-1&user_id=4242&email=vk4242@mail.example"))
        val signup = AppRobot.waitForScreen(activity, SignupFragment::class.java).requireView()
        assertEquals("vk4242@mail.example", signup.findViewById<TextView>(R.id.emailText).text.toString())
        // Instead of creating an account, the user links the VK identity to an existing account by
        // signing in with its password.
        signup.click(R.id.textLinkEmail)
        val social = AppRobot.waitForScreen(activity, LoginSocialFragment::class.java).requireView()
        social.type(R.id.emailAuthText, "demo")
        social.type(R.id.passAuthText, "demo123")
        social.click(R.id.loginBtn)
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        assertEquals("demo", sessionUser())
        val demo = server { findAccount("demo")!!.id }
        // The new link keeps VK's user id as its social id and the access token from the result as
        // its token.
        assertTrue(server { socialLinks.any { it.userId == demo && it.type == SocialType.SOCIAL_VK && it.socialId == "4242" && it.token == "vk-token-1" } })
    }

    @Test
    fun deniedSignInAndWrongLinkingPasswordShowErrors() {
        // the user denies access on VK's page: its redirect carries error=…
        signIn(R.id.button_vk, Activity.RESULT_OK, Intent().putExtra("extra-token-data", "error=access_denied&error_description=User+denied"))
        AppRobot.waitUntil("VK denied snackbar") { snackbarText() == "Авторизация отменена" }

        // This result carries no e-mail, and the wrong password below must leave user 777
        // unlinked.
        signIn(R.id.button_vk, Activity.RESULT_OK, Intent().putExtra("extra-token-data", "access_token=vk-token-2&user_id=777"))
        AppRobot.waitForScreen(activity, SignupFragment::class.java).requireView().click(R.id.textLinkEmail)
        val social = AppRobot.waitForScreen(activity, LoginSocialFragment::class.java).requireView()
        social.type(R.id.emailAuthText, "demo")
        social.type(R.id.passAuthText, "wrong")
        social.click(R.id.loginBtn)
        AppRobot.waitUntil("credential error") { social.errorOf(R.id.passAuthTextEdit) != null }
        assertEquals("Неправильное имя пользователя или пароль.", social.errorOf(R.id.passAuthTextEdit))
        assertTrue(server { socialLinks.none { it.socialId == "777" } })
    }
}
