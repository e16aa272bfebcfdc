/*
 * Drives the SMS verification step of sign-up as the view for an injected presenter. newInstance
 * packs five registration strings into the arguments, and init copies them into the presenter
 * before asking it for the first code. The presenter then calls back to show the description,
 * countdown, resend link and errors. Typing enables the check button, a click passes the entered
 * code to signup, and the resend link clears the old error and requests another code.
 */
package ru.valbelia.spclub.auth.registration.presentation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentSmscodeBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.routers.SMSCodeRouter
import ru.valbelia.spclub.mvp.views.SMSCodeView
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.bundleOf
import ru.valbelia.spclub.utils.hideKeyboard
import ru.valbelia.spclub.view.vercode.VerificationCodeEditText

class SMSCodeFragment :
    BasePresenterFragment<SMSCodePresenter, SMSCodeRouter, SMSCodeView>(R.layout.fragment_smscode),
    SMSCodeView {

    override val binding: FragmentSmscodeBinding by viewBinding(FragmentSmscodeBinding::bind)

    @BindView(R.id.smsCodeText)
    lateinit var smsCodeText: VerificationCodeEditText

    @BindView(R.id.smsCodeTextView)
    lateinit var smsCodeTextView: TextView

    @BindView(R.id.textNewCodeResend)
    lateinit var textNewCodeResend: TextView

    @BindView(R.id.textNewCodeResendError)
    lateinit var textNewCodeResendError: TextView

    @BindView(R.id.textNewCodeTimer)
    lateinit var textNewCodeTimer: TextView

    @BindView(R.id.textInvalidCode)
    lateinit var textInvalidCode: TextView

    @BindView(R.id.checkSMSBtn)
    lateinit var checkSMSBtn: Button

    @Inject
    lateinit var smsCodePresenter: SMSCodePresenter

    /**
     * Host activity, set in init and used by onSendClick to hide the keyboard, so a click before
     * init would hit an uninitialised property.
     */
    private lateinit var MActivity: MainActivity


    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getRouter(): SMSCodeRouter {
        return SMSCodeRouter(baseActivity)
    }

    override fun getPresenter(): SMSCodePresenter {
        return smsCodePresenter
    }


    override fun init(context: Context, savedInstanceState: Bundle?) {
        val title = getString(R.string.title_sign_up)
        setToolbarStrTitle(title, true)


        // A missing key returns the "" default, and null arguments fall through to the elvis
        // operator, so each presenter field gets a non-null string, possibly empty.
        smsCodePresenter.username = arguments?.getString(EXTRA_USERNAME, "") ?: ""
        smsCodePresenter.userEmail = arguments?.getString(EXTRA_EMAIL, "") ?: ""
        smsCodePresenter.fio = arguments?.getString(EXTRA_FIO, "") ?: ""
        smsCodePresenter.password = arguments?.getString(EXTRA_PASSWORD, "") ?: ""
        smsCodePresenter.phone = arguments?.getString(EXTRA_PHONE_NUMBER, "") ?: ""

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        MActivity = baseActivity as MainActivity

        // Runs after the presenter fields above are assigned, so they are already filled in when
        // the first code request starts.
        smsCodePresenter.getNewCode()

        smsCodeText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The check button is enabled only once a six-digit code is entered
            override fun afterTextChanged(s: Editable?) {
                checkSMSBtn.isEnabled = s?.length == 6
            }

        })
    }

    override fun showError(e: Throwable) {

    }

    override fun showDescription(string: String) {
        // The presenter's text is parsed as HTML in compact mode, so any markup it contains is
        // rendered as styling rather than shown as raw tags.
        smsCodeTextView.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    override fun showRemainTime(time: String) {
        textNewCodeTimer.text = time
    }

    override fun showTimer() {
        // The timer and the resend link are shown one at a time, and showResendButton reverses
        // this pair.
        textNewCodeTimer.visibility = View.VISIBLE
        textNewCodeResend.visibility = View.GONE
    }

    override fun showResendButton() {
        textNewCodeResend.visibility = View.VISIBLE
        textNewCodeTimer.visibility = View.GONE
    }

    override fun showInvalidCodeError() {
        textInvalidCode.visibility = View.VISIBLE
    }

    override fun showResendError(error: String) {
        textNewCodeResend.visibility = View.GONE
        // After a failed resend the countdown stays visible instead of the link, and both code
        // entry and the check button are locked.
        textNewCodeTimer.visibility = View.VISIBLE
        textNewCodeResendError.visibility = View.VISIBLE
        textNewCodeResendError.text = error
        checkSMSBtn.isEnabled = false
        smsCodeText.isEnabled = false
    }

    override fun enableInput() {
        // Only the field is re-enabled; the check button stays off until the next text change
        // makes the watcher re-check the length.
        smsCodeText.isEnabled = true
    }

    @OnClick(R.id.checkSMSBtn)
    fun onSendClick() {
        hideKeyboard(MActivity)
        // The text is sent exactly as entered, since the watcher only limits the length to six.
        smsCodePresenter.signup(smsCodeText.text.toString())
    }

    @OnClick(R.id.textNewCodeResend)
    fun onResendClick() {
        // Hides the message from any earlier failed resend before the new request can report
        // again.
        textNewCodeResendError.visibility = View.GONE
        smsCodePresenter.getNewCode()
    }

    companion object {
        private const val TAG = "MainActivity | SMSCodeFragment"

        private const val EXTRA_USERNAME = "extra_username"
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_PASSWORD = "extra_password"
        private const val EXTRA_FIO = "extra_fio"
        private const val EXTRA_PHONE_NUMBER = "extra_phone_number"

        /**
         * Callers must pass password before fio; the bundle is keyed by name, so its order does
         * not matter, but init must read the same keys.
         */
        fun newInstance(
            username: String, userEmail: String, password: String, fio: String, phone: String
        ): SMSCodeFragment {
            val fragment = SMSCodeFragment::class.java.newInstance()
            fragment.arguments = bundleOf(
                EXTRA_USERNAME to username,
                EXTRA_EMAIL to userEmail,
                EXTRA_FIO to fio,
                EXTRA_PASSWORD to password,
                EXTRA_PHONE_NUMBER to phone
            )
            return fragment
        }
    }
}
