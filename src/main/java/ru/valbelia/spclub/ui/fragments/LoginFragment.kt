/*
 * Runs the login screen: email and password sign-in, sign-in by token, and buttons that start VK,
 * Google, Yandex and OK sign-in. Each edit to either text field asks LoginPresenter to judge the
 * two values, and the presenter answers through the LoginView callbacks here, which enable or lock
 * the button, show progress or mark errors. init must run before any click or callback, because it
 * sets MActivity, which error display, hiding the keyboard and the VK, Google and OK flows all
 * use. Social tokens and activity results are handed to the presenter.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentLoginBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.LoginPresenter
import ru.valbelia.spclub.mvp.routers.LoginRouter
import ru.valbelia.spclub.mvp.views.LoginView
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.bundleOf
import ru.valbelia.spclub.utils.hideKeyboard
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.util.OkAuthType
import javax.inject.Inject

class LoginFragment : BasePresenterFragment<LoginPresenter, LoginRouter, LoginView>(R.layout.fragment_login), LoginView {
    companion object {
        private const val TAG = "MainActivity | LoginFragment"

        /**
         * Builds a LoginSocialFragment through reflection rather than a LoginFragment, and packs
         * the five values into its arguments under the keys declared below; reflection failures
         * surface as the two declared exceptions.
         */
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun newInstance(
            username: String,
            userEmail: String,
            socialToken: String,
            socialType: Int,
            socialId: String
        ): LoginSocialFragment {
            val fragment = LoginSocialFragment::class.java.newInstance()
            fragment.arguments = bundleOf(
                EXTRA_EMAIL to userEmail,
                EXTRA_USERNAME to username,
                EXTRA_TOKEN to socialToken,
                EXTRA_SOCIAL_TYPE to socialType,
                EXTRA_SOCIAL_ID to socialId
            )
            return fragment
        }

        private const val EXTRA_USERNAME = "extra_username"
        private const val EXTRA_EMAIL = "extra_email"

        // Social data
        private const val EXTRA_TOKEN = "extra_password"
        private const val EXTRA_SOCIAL_TYPE = "extra_social_type"
        private const val EXTRA_SOCIAL_ID = "extra_social_id"
    }

    @field:[BindView(R.id.loginBtn)] lateinit var loginButton: Button
    @field:[BindView(R.id.emailAuthText)] lateinit var emailText: TextInputEditText
    @field:[BindView(R.id.passAuthText)] lateinit var passText: TextInputEditText
    @field:[BindView(R.id.authProgressFrame)] lateinit var authProgressFrame: FrameLayout
    @field:[BindView(R.id.tokenAuthText)] lateinit var tokenAuthText: TextInputEditText
    @field:[BindView(R.id.emailAuthTextEdit)] lateinit var emailInput: TextInputLayout

    @field:[BindView(R.id.tokenTextEdit)] lateinit var tokenTextEdit: TextInputLayout
    @field:[BindView(R.id.tokenButton)] lateinit var tokenButton: TextView
    @field:[BindView(R.id.passAuthTextEdit)] lateinit var passwordInput: TextInputLayout

    @Inject
    lateinit var loginPresenter: LoginPresenter

    /**
     * Set in init by casting baseActivity, so this throws a ClassCastException if the fragment is
     * hosted by any other activity.
     */
    private lateinit var MActivity: MainActivity
    override val binding by viewBinding(FragmentLoginBinding::bind)

    override fun getPresenter(): LoginPresenter =
        loginPresenter

    /**
     * Each call creates a new LoginRouter around the current baseActivity; no router is kept.
     */
    override fun getRouter(): LoginRouter =
        LoginRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(getString(R.string.title_login), true)
        // The token field and its button are hidden from the start, so onTokenClick can only be
        // reached if another path makes them visible.
        tokenTextEdit.visibility = View.GONE
        tokenButton.visibility = View.GONE

        MActivity = baseActivity as MainActivity

        // Both watchers recheck the pair on every change, so the button state follows whichever
        // field changed last; they also clear any earlier error marks on both fields.
        emailText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                loginPresenter.manageLoginButton(emailText.text.toString(), passText.text.toString())
                passwordInput.isErrorEnabled = false
                emailInput.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        passText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                loginPresenter.manageLoginButton(emailText.text.toString(), passText.text.toString())
                passwordInput.isErrorEnabled = false
                emailInput.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Submits on a hardware Enter key or on the keyboard's Done action; the && binds before
        // ||, so Done works even when event is null.
        passText.setOnEditorActionListener { _, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                onLoginClick()
            }
            // Returning false leaves the action unconsumed, so the keyboard's own handling still
            // runs after the login attempt.
            false
        }
    }







    override fun enableLoginButton() {

        loginButton.isEnabled = true
    }

    override fun lockLoginButton() {

        loginButton.isEnabled = false
    }

    /**
     * Errors are shown by the hosting MainActivity, not by this fragment.
     */
    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    /**
     * The message goes only on the password layout, even though it concerns both the name and the
     * password.
     */
    override fun showValidationError() {
        passwordInput.error = "Неправильное имя пользователя или пароль."
        passwordInput.isErrorEnabled = true
    }

    @OnClick(R.id.loginBtn)
    fun onLoginClick() {
        val login = emailText.text.toString()
        val password = passText.text.toString()

        // Blank here means empty or whitespace only; the values are sent untrimmed. For example,
        // "user" with "   " as the password makes no request and marks only the password field.
        if (login.isNotBlank() && password.isNotBlank()) {
            MActivity.hideKeyboard()
            loginPresenter.authUser(login, password)
        } else {
            // The two checks are independent, so when both fields are blank both fields get an
            // error.
            if (login.isBlank()) {
                emailInput.error = "Введите имя пользователя"
                emailInput.isErrorEnabled = true
            }

            if (password.isBlank()) {
                passwordInput.error = "Введите пароль"
                passwordInput.isErrorEnabled = true
            }
        }
    }

    @OnClick(R.id.tokenButton)
    fun onTokenClick() {
        val token = tokenAuthText.text.toString()
        // A blank token is ignored silently, with no error shown.
        if (token.isNotBlank()) {
            loginPresenter.authUser(tokenAuthText.text.toString())
        }
    }



    override fun setVisibleProgress(visible: Boolean) {
        Log.d(TAG, "setVisibleProgress")
        authProgressFrame.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun loginSocial(realname: String, username: String, userEmail: String, socialToken: String, socialType: Int, socialId: String) {
        loginPresenter.authUserSocial(socialType, socialId, socialToken, realname, username, userEmail)
    }

    /**
     * Adds the OK application key from resources to the token and session secret before the
     * presenter looks up the user.
     */
    fun getOKUser(accessToken: String, sessionSecretKey: String) {
        val mAppKey = resources.getString(R.string.ok_sdk_appkey)
        loginPresenter.getOkUserSocial(accessToken, sessionSecretKey, mAppKey)
    }

    fun getYaUser(accessToken: String) {
        loginPresenter.getYaUserSocial(accessToken)
    }

    //region Other actions
    @OnClick(R.id.signupBtn)
    fun onSignupClick() {
        loginPresenter.onSignUpClick()
    }

    @OnClick(R.id.forgot_password)
    fun onRememberPasswordClick() {
        loginPresenter.onRememberPasswordClick()
    }

    @OnClick(R.id.vkBtn)
    fun onVkClick() {
        // Starts VK login with MainActivity asking only for the email scope; this fragment does
        // not receive the result.
        VK.login(MActivity, arrayListOf(VKScope.EMAIL))
    }

    @OnClick(R.id.googleBtn)
    fun onGoogleClick() {
        // Asks Google for email, ID, profile and an ID token issued for the server client ID taken
        // from resources.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestId()
            .requestProfile()
            .build()

        val mGoogleSignInClient = GoogleSignIn.getClient(MActivity, gso)

        val signInIntent = mGoogleSignInClient.signInIntent
        // Started from the fragment, so the result comes back to onActivityResult below with this
        // request code.
        startActivityForResult(signInIntent, 283)
    }

    @OnClick(R.id.yaBtn)
    fun onYaClick() {
        loginPresenter.onYandexClick()
    }

    @OnClick(R.id.okBtn)
    fun onOKClick() {
        // Creates the OK SDK instance from the app id and key in resources on every click, then
        // asks for authorization with any auth type and MainActivity as the activity.
        val ok = Odnoklassniki.createInstance(
            requireContext(),
            resources.getString(R.string.ok_sdk_appid),
            resources.getString(R.string.ok_sdk_appkey)
        )
        ok.requestAuthorization(
            MActivity,
            "https://app.example/user/okauth",
            OkAuthType.ANY,
            "VALUABLE_ACCESS"
        )
    }

    /**
     * Every result is passed to the presenter along with its request code, which decides which
     * flow it belongs to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginPresenter.onActivityResult(requestCode, resultCode, data)
    }
}
