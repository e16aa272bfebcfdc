/*
 * Login form shown after a social sign-in: it takes the social account data from its arguments and
 * passes it to LoginSocialPresenter, then collects a username and password. Edits to either field
 * ask the presenter to re-check the login button and clear shown errors. A button tap or the
 * keyboard's Enter/Done key runs the same submit path. The presenter answers through the LoginView
 * methods, which toggle the button, the progress overlay and the error texts.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentLoginSocialBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.LoginSocialPresenter
import ru.valbelia.spclub.mvp.routers.LoginRouter
import ru.valbelia.spclub.mvp.views.LoginView
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.bundleOf
import ru.valbelia.spclub.utils.hideKeyboard

class LoginSocialFragment : BasePresenterFragment<LoginSocialPresenter, LoginRouter, LoginView>(R.layout.fragment_login_social), LoginView {

    @Inject
    lateinit var loginSocialPresenter: LoginSocialPresenter

    @BindView(R.id.emailAuthText)
    lateinit var emailText: TextInputEditText

    @BindView(R.id.passAuthText)
    lateinit var passText: TextInputEditText

    @BindView(R.id.loginBtn)
    lateinit var loginButton: Button

    @BindView(R.id.authProgressFrame)
    lateinit var authProgressFrame: FrameLayout

    @BindView(R.id.passAuthTextEdit)
    lateinit var passwordInput: TextInputLayout

    @BindView(R.id.emailAuthTextEdit)
    lateinit var emailInput: TextInputLayout

    override val binding by viewBinding(FragmentLoginSocialBinding::bind)

    /**
     * Set in init and used by hideKeyboard and showError, so those must not run before init.
     */
    private lateinit var MActivity: MainActivity

    override fun inject(component: AppComponent) = component.inject(this)

    override fun init(context: Context, savedInstanceState: Bundle?) {
        setToolbarStrTitle(resources.getString(R.string.title_login_social), true)

        // A missing key or null arguments both give an empty string, so the presenter never
        // receives null here.
        loginSocialPresenter.socialToken = arguments?.getString(EXTRA_TOKEN, "") ?: ""
        // getInt gives 0 when the key is absent, so socialType is null only when the fragment has
        // no arguments at all.
        loginSocialPresenter.socialType = arguments?.getInt(EXTRA_SOCIAL_TYPE)
        loginSocialPresenter.socialId = arguments?.getString(EXTRA_SOCIAL_ID, "") ?: ""
        loginSocialPresenter.username = arguments?.getString(EXTRA_USERNAME, "") ?: ""
        loginSocialPresenter.userEmail = arguments?.getString(EXTRA_EMAIL, "") ?: ""

        // The cast throws ClassCastException unless the host activity is a MainActivity.
        MActivity = (baseActivity as MainActivity)

        emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Passes the current text of both fields, not just this one, so the presenter always
            // judges the full pair; also clears errors left by a failed submit once the user types
            // again.
            override fun afterTextChanged(s: Editable) {
                loginSocialPresenter.manageLoginButton(emailText.text.toString(), passText.text.toString())
                passwordInput.isErrorEnabled = false
                emailInput.isErrorEnabled = false
            }
        })

        passText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                loginSocialPresenter.manageLoginButton(emailText.text.toString(), passText.text.toString())
                passwordInput.isErrorEnabled = false
                emailInput.isErrorEnabled = false
            }
        })

        // Returning false leaves the action unconsumed, so the default keyboard handling still
        // runs after a submit attempt.
        passText.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
                onLoginClick()
            false
        }
    }

    override fun getPresenter(): LoginSocialPresenter {
        return loginSocialPresenter
    }

    override fun enableLoginButton() {
        loginButton.isEnabled = true
    }

    override fun lockLoginButton() {
        loginButton.isEnabled = false
    }

    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    override fun showValidationError() {
        // The message covers both fields but is shown only under the password field.
        passwordInput.error = "Неправильное имя пользователя или пароль."
        passwordInput.isErrorEnabled = true
    }

    override fun getRouter(): LoginRouter {
        // A new router is built on each call; it holds no state from earlier calls.
        return LoginRouter(baseActivity)
    }

    @OnClick(R.id.loginBtn)
    fun onLoginClick() {
        val username = emailText.text.toString()
        val password = passText.text.toString()

        if (!username.isBlank() && !password.isBlank()) {
            // The keyboard is hidden before the request so it does not cover the progress overlay
            // or error messages.
            hideKeyboard(MActivity)
            loginSocialPresenter.authUser(username, password)
            return
        }
        if (username.isBlank()) {
            emailInput.error = "Введите имя пользователя"
            emailInput.isErrorEnabled = true
        }
        if (password.isBlank()) {
            passwordInput.error = "Введите пароль"
            passwordInput.isErrorEnabled = true
        }
    }

    override fun setVisibleProgress(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        authProgressFrame.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @OnClick(R.id.rememberPassBtn)
    fun onRememberPasswordClick() {
        loginSocialPresenter.onRememberPasswordClick()
    }

    companion object {
        private const val TAG = "MainActivity | LoginFragment"
        private const val EXTRA_USERNAME = "extra_username"
        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_TOKEN = "extra_password"
        private const val EXTRA_SOCIAL_TYPE = "extra_social_type"
        private const val EXTRA_SOCIAL_ID = "extra_social_id"

        /**
         * Packs the values under the same keys that init reads, so both must change together.
         */
        fun newInstance(
            username: String,
            userEmail: String,
            socialToken: String,
            socialType: Int,
            socialId: String
        ): LoginSocialFragment {
            return LoginSocialFragment().apply {
                arguments = bundleOf(
                    EXTRA_EMAIL to userEmail,
                    EXTRA_USERNAME to username,
                    EXTRA_TOKEN to socialToken,
                    EXTRA_SOCIAL_TYPE to socialType,
                    EXTRA_SOCIAL_ID to socialId
                )
            }
        }
    }
}
