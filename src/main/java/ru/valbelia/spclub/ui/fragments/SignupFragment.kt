/*
 * Shows the sign-up form and feeds its state to SignupPresenter, which validates it and answers
 * through the SignupView methods and the error callbacks set in bindErrors. init must run before
 * any input handler fires, because it loads the social-login extras into the presenter, fills the
 * prefilled fields and wires those callbacks. Every edit copies all six fields into the presenter
 * and asks it to validate, and the presenter replies with enableSignupButton and the show*Error
 * methods. The two newInstance factories build the arguments Bundle that init later reads: one
 * empty for plain sign-up, one carrying a social account's data.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.OnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentSignupBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.SignupPresenter
import ru.valbelia.spclub.mvp.routers.SignupRouter
import ru.valbelia.spclub.mvp.views.SignupView
import ru.valbelia.spclub.network.model.SocialType
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.bundleOf
import ru.valbelia.spclub.utils.hideKeyboard

class SignupFragment : BasePresenterFragment<SignupPresenter, SignupRouter, SignupView>(R.layout.fragment_signup),
    SignupView {

    override val binding: FragmentSignupBinding by viewBinding(FragmentSignupBinding::bind)

    /**
     * Filled by component.inject in inject(), and returned by getPresenter, so the base fragment
     * and this class share one presenter instance.
     */
    @Inject
    lateinit var signupPresenter: SignupPresenter

    @BindView(R.id.buttonSignup)
    lateinit var buttonSignup: Button

    @BindView(R.id.emailText)
    lateinit var emailText: TextInputEditText

    @BindView(R.id.emailTextEdit)
    lateinit var emailTextEdit: TextInputLayout

    @BindView(R.id.textLinkEmail)
    lateinit var textLinkEmail: TextView

    @BindView(R.id.textRestoreAccessEmail)
    lateinit var textRestoreAccessEmail: TextView

    @BindView(R.id.textLinkPhone)
    lateinit var textLinkPhone: TextView

    @BindView(R.id.textRestoreAccessPhone)
    lateinit var textRestoreAccessPhone: TextView

    @BindView(R.id.fioText)
    lateinit var fioText: TextInputEditText

    @BindView(R.id.fioTextEdit)
    lateinit var fioTextEdit: TextInputLayout

    @BindView(R.id.loginText)
    lateinit var loginText: TextInputEditText

    @BindView(R.id.loginTextEdit)
    lateinit var loginTextEdit: TextInputLayout

    @BindView(R.id.passRepeatText)
    lateinit var passRepeatText: TextInputEditText

    @BindView(R.id.passRepeatTextEdit)
    lateinit var passRepeatTextEdit: TextInputLayout

    @BindView(R.id.passText)
    lateinit var passText: TextInputEditText

    @BindView(R.id.passTextEdit)
    lateinit var passTextEdit: TextInputLayout

    @BindView(R.id.phoneText)
    lateinit var phoneText: TextInputEditText

    @BindView(R.id.phoneTextEdit)
    lateinit var phoneTextEdit: TextInputLayout

    @BindView(R.id.textViewRules)
    lateinit var textViewRules: TextView

    @BindView(R.id.radioButtonRules)
    lateinit var radioButtonRules: CheckBox

    @BindView(R.id.social_layout)
    lateinit var socialLayout: LinearLayout

    @BindView(R.id.image_vk)
    lateinit var imageVk: ImageView

    @BindView(R.id.image_google)
    lateinit var imageGoogle: ImageView

    @BindView(R.id.image_ya)
    lateinit var imageYa: ImageView

    @BindView(R.id.image_fb)
    lateinit var imageFb: ImageView

    @BindView(R.id.image_ok)
    lateinit var imageOk: ImageView

    /**
     * Set once in init and used only for hideKeyboard; the cast in init requires the host activity
     * to be a MainActivity.
     */
    private lateinit var MActivity: MainActivity

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getPresenter(): SignupPresenter {
        return this.signupPresenter
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_sign_up), true)
        // Each read falls back to a neutral value, so arguments from the empty newInstance() give
        // token "", type -1 and id "". The getString default covers a missing key, and orEmpty
        // covers a null arguments Bundle.
        signupPresenter.socialToken = (arguments?.getString(EXTRA_TOKEN, "")).orEmpty()
        signupPresenter.socialType = arguments?.getInt(EXTRA_SOCIAL_TYPE, -1) ?: -1
        signupPresenter.socialId = (arguments?.getString(EXTRA_SOCIAL_ID, "")).orEmpty()
        MActivity = baseActivity as MainActivity
        // Without a LinkMovementMethod, links in the rules text would be drawn but would not
        // respond to taps.
        textViewRules.movementMethod = LinkMovementMethod.getInstance()
        // setSocialLayout reads the socialType stored two lines above, so it must come after those
        // assignments.
        setSocialLayout()
        bindErrors()
    }

    /**
     * Called from init, after the presenter's socialType is set. It fills the login, name and
     * email fields from the arguments and shows the icon of the single provider that was used.
     */
    private fun setSocialLayout() {
        // A value of -1 means plain sign-up. For example, newInstance() leaves the type key unset,
        // getInt returns -1, and the whole social block is hidden.
        if (signupPresenter.socialType > -1) {
            loginText.setText((arguments?.getString(EXTRA_USERNAME, "")).orEmpty())
            fioText.setText((arguments?.getString(EXTRA_REALNAME, "")).orEmpty())
            emailText.setText((arguments?.getString(EXTRA_EMAIL, "")).orEmpty())
            socialLayout.visibility = View.VISIBLE
            // All five icons are hidden first so that at most one is visible afterwards. A type
            // that matches none of the SocialType branches leaves the block visible with no icon.
            imageVk.visibility = View.GONE
            imageGoogle.visibility = View.GONE
            imageYa.visibility = View.GONE
            imageOk.visibility = View.GONE
            imageFb.visibility = View.GONE
            when (signupPresenter.socialType) {
                SocialType.SOCIAL_VK -> {
                    imageVk.visibility = View.VISIBLE
                }
                SocialType.SOCIAL_GOOGLE -> {
                    imageGoogle.visibility = View.VISIBLE
                }
                SocialType.SOCIAL_YANDEX -> {
                    imageYa.visibility = View.VISIBLE
                }
                SocialType.SOCIAL_OK -> {
                    imageOk.visibility = View.VISIBLE
                }
                SocialType.SOCIAL_FB -> {
                    imageFb.visibility = View.VISIBLE
                }
            }
        } else socialLayout.visibility = View.GONE
    }

    /**
     * Runs on any edit in the six fields and copies all of them every time. This keeps the
     * presenter's snapshot whole no matter which field changed, and lets validateFields see the
     * current rules checkbox state as well.
     */
    @OnTextChanged(R.id.loginText, R.id.fioText, R.id.phoneText, R.id.emailText, R.id.passText, R.id.passRepeatText)
    fun onFieldChanged() {
        signupPresenter.username = loginText.text.toString()
        signupPresenter.fio = fioText.text.toString()
        signupPresenter.phone = phoneText.text.toString()
        signupPresenter.userEmail = emailText.text.toString()
        signupPresenter.password = passText.text.toString()
        signupPresenter.passwordRepeat = passRepeatText.text.toString()
        signupPresenter.validateFields()
    }

    /**
     * Hides the login error as soon as the user edits the field. The presenter's next validation
     * can show it again through the same TextInputLayout.
     */
    @OnTextChanged(R.id.loginText)
    fun clearLoginError() {
        loginTextEdit.isErrorEnabled = false
    }

    @OnTextChanged(R.id.fioText)
    fun clearFioError() {
        fioTextEdit.isErrorEnabled = false
    }

    @OnTextChanged(R.id.phoneText)
    fun clearPhoneError() {
        phoneTextEdit.isErrorEnabled = false
    }

    @OnTextChanged(R.id.emailText)
    fun clearEmailError() {
        emailTextEdit.isErrorEnabled = false
    }

    /**
     * Toggling the checkbox fires its checked-changed listener, so tapping the rules text also
     * updates the presenter through onRulesChecked.
     */
    @OnClick(R.id.textViewRules)
    fun onRulesClick() {
        radioButtonRules.toggle()
    }

    /**
     * The rules flag feeds the same validateFields call as the text fields, so checking or
     * unchecking the box can enable or disable the sign-up button.
     */
    @OnCheckedChanged(R.id.radioButtonRules)
    fun onRulesChecked() {
        hideKeyboard(MActivity)
        signupPresenter.isRulesAccepted = radioButtonRules.isChecked
        signupPresenter.validateFields()
    }

    override fun enableSignupButton(enable: Boolean) {
        buttonSignup.isEnabled = enable
    }

    @OnClick(R.id.buttonSignup)
    fun onSignupClick() {
        hideKeyboard(MActivity)
        signupPresenter.signupCheck()
    }

    /**
     * Disables the button while progress is shown. Hiding progress sets it back to enabled without
     * consulting the last enableSignupButton value.
     */
    override fun setVisibleProgress(visible: Boolean) {
        buttonSignup.isEnabled = !visible
    }

    /**
     * Both restore links lead to the same presenter action, whichever field reported that it was
     * already in use.
     */
    @OnClick(R.id.textRestoreAccessPhone, R.id.textRestoreAccessEmail)
    fun onRestoreClick() {
        signupPresenter.onRestoreClick()
    }

    @OnClick(R.id.textLinkEmail, R.id.textLinkPhone)
    fun onLinkSocialClick() {
        signupPresenter.onLinkSocialClick()
    }

    /**
     * These lambdas mirror the show*Error methods for each field. There is no callback for the
     * repeat-password field, which is reached only through showPassRepeatError.
     */
    private fun bindErrors() {
        signupPresenter.onUserNameError = { t: String ->
            loginTextEdit.error = t
            loginTextEdit.isErrorEnabled = true
        }
        signupPresenter.onFioError = { t: String ->
            fioTextEdit.error = t
            fioTextEdit.isErrorEnabled = true
        }
        signupPresenter.onPhoneError = { t: String ->
            phoneTextEdit.error = t
            phoneTextEdit.isErrorEnabled = true
        }
        signupPresenter.onEmailError = { t: String ->
            emailTextEdit.error = t
            emailTextEdit.isErrorEnabled = true
        }
        signupPresenter.onPasswordError = { t: String ->
            passTextEdit.error = t
            passTextEdit.isErrorEnabled = true
        }
    }

    override fun showLoginError(text: String) {
        loginTextEdit.error = text
        loginTextEdit.isErrorEnabled = true
    }

    override fun showFioError(text: String) {
        fioTextEdit.error = text
        fioTextEdit.isErrorEnabled = true
    }

    /**
     * The two flags choose which hint appears under the phone field. With inUse true and
     * socialLink true, only the link text is made visible and the restore text keeps its state.
     * With inUse true and socialLink false, the link is hidden and the restore text shown. With
     * inUse false, both are hidden.
     */
    override fun showPhoneError(text: String, inUse: Boolean, socialLink: Boolean) {
        phoneTextEdit.error = text
        phoneTextEdit.isErrorEnabled = true
        if (inUse) {
            if (socialLink) {
                textLinkPhone.visibility = View.VISIBLE
            } else {
                textLinkPhone.visibility = View.GONE
                textRestoreAccessPhone.visibility = View.VISIBLE
            }
        } else {
            textRestoreAccessPhone.visibility = View.GONE
            textLinkPhone.visibility = View.GONE
        }
    }

    /**
     * Follows the same flag rules as showPhoneError, but for the email field's link and restore
     * texts.
     */
    override fun showEmailError(text: String, inUse: Boolean, socialLink: Boolean) {
        emailTextEdit.error = text
        emailTextEdit.isErrorEnabled = true
        if (inUse) {
            if (socialLink) {
                textLinkEmail.visibility = View.VISIBLE
            } else {
                textLinkEmail.visibility = View.GONE
                textRestoreAccessEmail.visibility = View.VISIBLE
            }
        } else {
            textRestoreAccessEmail.visibility = View.GONE
            textLinkEmail.visibility = View.GONE
        }
    }

    override fun showPassError(text: String) {
        passTextEdit.error = text
        passTextEdit.isErrorEnabled = true
    }

    override fun showPassRepeatError(text: String) {
        passRepeatTextEdit.error = text
        passRepeatTextEdit.isErrorEnabled = true
    }

    /**
     * Clears the error state on both password layouts together, because neither field has its own
     * clear-on-edit handler here.
     */
    override fun clearPassError() {
        passTextEdit.isErrorEnabled = false
        passRepeatTextEdit.isErrorEnabled = false
    }

    override fun showError(e: Throwable) {}
    /**
     * Each call builds a new SignupRouter bound to the current base activity.
     */
    override fun getRouter(): SignupRouter {
        return SignupRouter(baseActivity)
    }

    companion object {
        private const val EXTRA_REALNAME = "extra_realname"
        private const val EXTRA_USERNAME = "extra_username"
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_TOKEN = "extra_password"
        private const val EXTRA_SOCIAL_TYPE = "extra_social_type"
        private const val EXTRA_SOCIAL_ID = "extra_social_id"
        private const val TAG = "MainActivity | SignupFragment"

        /**
         * The Bundle is empty, so init falls back to its defaults and setSocialLayout hides the
         * social block.
         */
        fun newInstance(): SignupFragment {
            val args = bundleOf()
            val fragment = SignupFragment::class.java.newInstance()
            fragment.arguments = args
            return fragment
        }

        /**
         * socialType should be one of the SocialType constants. Any value above -1 makes
         * setSocialLayout prefill realname, username and userEmail into the form.
         */
        fun newInstance(
            realname: String,
            username: String,
            userEmail: String,
            socialToken: String,
            socialType: Int,
            socialId: String
        ): SignupFragment {
            val args = bundleOf(
                EXTRA_EMAIL to userEmail,
                EXTRA_REALNAME to realname,
                EXTRA_USERNAME to username,
                EXTRA_TOKEN to socialToken,
                EXTRA_SOCIAL_TYPE to socialType,
                EXTRA_SOCIAL_ID to socialId
            )
            val fragment = SignupFragment::class.java.newInstance()
            fragment.arguments = args
            return fragment
        }
    }
}
