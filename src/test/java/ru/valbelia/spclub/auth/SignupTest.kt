package ru.valbelia.spclub.auth

import android.view.View
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.valbelia.spclub.R
import ru.valbelia.spclub.app.AppRobot
import ru.valbelia.spclub.auth.AuthUi.click
import ru.valbelia.spclub.auth.AuthUi.errorOf
import ru.valbelia.spclub.auth.AuthUi.server
import ru.valbelia.spclub.auth.AuthUi.type
import ru.valbelia.spclub.auth.registration.presentation.SMSCodeFragment
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.SignupFragment
import ru.valbelia.spclub.ui.new_ui.profile.ProfileFragment
import ru.valbelia.spclub.view.auth.RegActivity

/** Sign-up from the login screen: the form (signupcheck), the SMS code screen (sendcode, signup); the legacy RegActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignupTest {
    /**
     * Entered in display format; smsCodeFor is queried with this same string, while the account
     * ends up with digits only.
     */
    private val phone = "+7 (900) 123-45-67"

    @After
    fun stop() = AppRobot.stop()

    /** Opens sign-up from the login screen and fills the form; the rules box is ticked. */
    private fun fillForm(activity: MainActivity, username: String, password: String, repeat: String = password): View {
        AuthUi.openLogin(activity).click(R.id.reg_button)
        val form = AppRobot.waitForScreen(activity, SignupFragment::class.java).requireView()
        form.type(R.id.loginText, username)
        form.type(R.id.fioText, "Иван Новиков")
        form.type(R.id.phoneText, phone)
        // The e-mail follows the username, so each new account gets its own address.
        form.type(R.id.emailText, "$username@mail.example")
        form.type(R.id.passText, password)
        form.type(R.id.passRepeatText, repeat)
        form.click(R.id.radioButtonRules)
        return form
    }

    private fun codeScreen(activity: MainActivity, username: String): View {
        val form = fillForm(activity, username, "secret1")
        // With matching passwords and the rules ticked, the button must be enabled, or the click
        // below would not send the form.
        assertTrue(form.findViewById<View>(R.id.buttonSignup).isEnabled)
        form.click(R.id.buttonSignup)
        val sms = AppRobot.waitForScreen(activity, SMSCodeFragment::class.java).requireView()
        AppRobot.waitUntil("SMS sent") { BackendServer.smsCodeFor(phone) != null }
        return sms
    }

    @Test
    fun signupWithSmsCodeCreatesAccountAndOpensProfile() {
        val activity = AppRobot.start()
        val sms = codeScreen(activity, "newbie")
        AppRobot.waitUntil("code input enabled") { sms.findViewById<View>(R.id.smsCodeText).isEnabled }
        sms.type(R.id.smsCodeText, BackendServer.smsCodeFor(phone)!!)
        assertTrue(sms.findViewById<View>(R.id.checkSMSBtn).isEnabled)
        sms.click(R.id.checkSMSBtn)
        AppRobot.waitForScreen(activity, ProfileFragment::class.java)
        val user = server { findAccount("newbie")!! }
        // The formatted phone is stored as digits only: +7 (900) 123-45-67 becomes 79001234567.
        assertEquals("79001234567", user.phone)
        assertEquals(user.id, server { sessions[activity.preferencesManager.getApiKey()]?.userId })
    }

    @Test
    fun formRefusesMismatchAndShowsServerFieldErrors() {
        val activity = AppRobot.start()
        var form = fillForm(activity, "demo", "secret1", "secret2")
        assertEquals("Пароли не совпадают", form.errorOf(R.id.passRepeatTextEdit))
        // With the repeat password different, the error shows as soon as it is typed and the
        // button stays disabled.
        assertFalse(form.findViewById<View>(R.id.buttonSignup).isEnabled)

        form.type(R.id.passRepeatText, "secret1")
        form.click(R.id.buttonSignup)
        AppRobot.waitUntil("login error") { form.errorOf(R.id.loginTextEdit) != null }
        assertEquals("Логин «demo» уже занят.", form.errorOf(R.id.loginTextEdit))
        assertTrue(AppRobot.current(activity) is SignupFragment)
    }

    @Test
    fun wrongCodeAndEarlyResendShowErrors() {
        val activity = AppRobot.start()
        val sms = codeScreen(activity, "newbie")
        val right = BackendServer.smsCodeFor(phone)!!
        // Picks a code sure to differ from the issued one: 111111 if the right code is 000000,
        // otherwise 000000.
        sms.type(R.id.smsCodeText, if (right == "000000") "111111" else "000000")
        sms.click(R.id.checkSMSBtn)
        AppRobot.waitUntil("invalid code shown") { sms.findViewById<View>(R.id.textInvalidCode).visibility == View.VISIBLE }
        assertTrue(server { findAccount("newbie") == null })

        // back to the form and on again within the minute: the new code screen is refused a second SMS
        activity.onBackPressed()
        // Pressing the button again creates a new code screen within a minute of the first SMS.
        AppRobot.waitForScreen(activity, SignupFragment::class.java).requireView().click(R.id.buttonSignup)
        // Waits for a code screen whose view differs from the first one, so the old fragment's
        // view is not taken for the new one.
        AppRobot.waitUntil("second code screen") { (AppRobot.current(activity) as? SMSCodeFragment)?.view?.let { it !== sms } == true }
        val again = AppRobot.current(activity)!!.requireView()
        AppRobot.waitUntil("resend error") { again.findViewById<View>(R.id.textNewCodeResendError).visibility == View.VISIBLE }
        assertTrue(again.findViewById<TextView>(R.id.textNewCodeResendError).text.startsWith("Повторная отправка кода возможна через"))
        assertFalse(again.findViewById<View>(R.id.smsCodeText).isEnabled)
        assertEquals(right, BackendServer.smsCodeFor(phone))
    }

    /** RegActivity is only declared in the manifest (nothing starts it); its form checks the data, then asks for a code. */
    @Test
    fun legacyRegActivityChecksFormThenIsRefusedTheCode() {
        BackendServer.start()
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        AppRobot.idle()
        val form = reg.supportFragmentManager.findFragmentById(R.id.frgContent)!!.requireView()
        form.type(R.id.loginText, "legacy")
        form.type(R.id.emailText, "legacy@mail.example")
        form.type(R.id.passText, "secret1")
        form.type(R.id.repeatPassText, "secret1")
        form.type(R.id.fioText, "Пётр Старый")
        form.type(R.id.phoneText, phone)
        form.click(R.id.toSMSBtn)
        AppRobot.waitUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        // signupcheck passes; the legacy code then asks for the SMS with an empty secret key, which the server refuses
        assertEquals("- Необходимо заполнить «Ключ».", ShadowToast.getTextOfLatestToast())
        assertEquals(null, BackendServer.smsCodeFor(phone))
    }

    @Test
    fun formWithoutConnectionShowsNetworkError() {
        val activity = AppRobot.start()
        val form = fillForm(activity, "newbie", "secret1")
        BackendServer.shutdown()
        form.click(R.id.buttonSignup)
        fun snackbarText() = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        AppRobot.waitUntil("network error snackbar") { snackbarText() == "Нет соединения с сервером.\nПроверьте интернет подключение." }
        assertTrue(AppRobot.current(activity) is SignupFragment)
    }
}
