/*
 * Screen for choosing a new password during account restore: it takes a token and a username from
 * the arguments set by newInstance, shows the username and collects the password twice. Both text
 * watchers hand the pair of fields to the presenter, which calls back enableContinueButton or
 * lockContinueButton. On continue, the fragment checks locally that both fields are non-blank and
 * equal, then passes the token and password to the presenter. The presenter reports back through
 * the view methods for progress, field errors and the full-screen error panel. init needs the
 * arguments bundle, so instances should come from newInstance.
 */
package ru.valbelia.spclub.auth.restore.presentation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentNewPasswordBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.routers.NewPasswordRouter
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.hideKeyboard

/**
 * Implements NewPasswordView, so the presenter drives button state, progress and error display
 * through the overrides below.
 */
class NewPassFragment :
    BasePresenterFragment<NewPasswordPresenter, NewPasswordRouter, NewPasswordView>(R.layout.fragment_new_password),
    NewPasswordView {

    @BindView(R.id.scrollView)
    lateinit var scrollView: ScrollView
    @BindView(R.id.errorView)
    lateinit var errorView: LinearLayout
    @BindView(R.id.errorTextView)
    lateinit var errorTextView: TextView
    @BindView(R.id.textDesc)
    lateinit var descrText: TextView
    @BindView(R.id.userName)
    lateinit var userNameView: TextView
    @BindView(R.id.newPassTextEdit)
    lateinit var newPassTextInput: TextInputLayout
    @BindView(R.id.newPassText)
    lateinit var newPassText: TextInputEditText
    @BindView(R.id.newPassRetryTextEdit)
    lateinit var newPassRetryTextInput: TextInputLayout
    @BindView(R.id.newPassRetryText)
    lateinit var newPassRetryText: TextInputEditText
    @BindView(R.id.continueBtn)
    lateinit var continueButton: Button
    @BindView(R.id.authProgressFrame)
    lateinit var authProgressFrame: FrameLayout

    @Inject
    lateinit var newPasswordPresenter: NewPasswordPresenter

    /**
     * Assigned in init by casting baseActivity; reading it earlier throws
     * UninitializedPropertyAccessException, and a host that is not a MainActivity makes the cast
     * throw ClassCastException.
     */
    private lateinit var MActivity: MainActivity

    override fun getPresenter() = newPasswordPresenter

    override fun getRouter() = NewPasswordRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        val title = getString(R.string.title_new_password)
        setToolbarStrTitle(title, true)

        MActivity = baseActivity as MainActivity

        // requireArguments throws IllegalStateException when no bundle was set; a missing key
        // falls back to an empty string.
        token = requireArguments().getString(TOKEN, "")
        username = requireArguments().getString(USER_NAME, "")

        userNameView.text = username

        // The watcher sends both fields, not only the edited one, so the presenter always judges
        // the pair; it also clears errors on both layouts so old messages disappear once the user
        // types.
        newPassText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPasswordPresenter.manageContinueButton(
                    newPassText.text.toString(),
                    newPassRetryText.text.toString()
                )
                newPassRetryTextInput.isErrorEnabled = false
                newPassTextInput.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        newPassRetryText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPasswordPresenter.manageContinueButton(
                    newPassText.text.toString(),
                    newPassRetryText.text.toString()
                )
                newPassRetryTextInput.isErrorEnabled = false
                newPassTextInput.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The Enter key or the IME Done action on the second field runs the same checks as tapping
        // continue, even while the button is disabled; returning false leaves the event
        // unconsumed.
        newPassRetryText.setOnEditorActionListener { _, actionId, keyEvent ->
            if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                onContinueClick()
            }
            false
        }
    }

    override fun enableContinueButton() {
        continueButton.isEnabled = true
    }

    override fun lockContinueButton() {
        continueButton.isEnabled = false
    }

    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    /**
     * Validation and token errors both appear under the second field, next to where the mismatch
     * error is shown.
     */
    override fun showValidationError(error: String) {
        newPassRetryTextInput.error = error
        newPassRetryTextInput.isErrorEnabled = true
    }

    override fun showTokenError(error: String) {
        newPassRetryTextInput.error = error
        newPassRetryTextInput.isErrorEnabled = true
    }

    /**
     * Hides the whole form and shows the error panel in its place; nothing in this class switches
     * the form back.
     */
    override fun showError(error: String) {
        scrollView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorTextView.text = error
    }

    override val binding: FragmentNewPasswordBinding by viewBinding(FragmentNewPasswordBinding::bind)

    override fun setVisibleProgress(visible: Boolean) {
        authProgressFrame.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @OnClick(R.id.loginLinkBtn)
    fun onLoginClick() {
        MActivity.openLoginFragment(true)
    }

    @OnClick(R.id.restoreAgainBtn)
    fun onRestoreClick() {
        newPasswordPresenter.openRestore()
    }

    @OnClick(R.id.continueBtn)
    fun onContinueClick() {
        val newPass = newPassText.text.toString()
        val retryNewPass = newPassRetryText.text.toString()
        // Each blank field gets its own message. For example, new "abc" with a retry of spaces
        // marks only the retry field, then returns before the keyboard is hidden or the presenter
        // is called.
        if (newPass.isBlank() || retryNewPass.isBlank()) {
            if (newPass.isBlank()) {
                newPassTextInput.error = "Введите новый пароль"
                newPassTextInput.isErrorEnabled = true
            }
            if (retryNewPass.isBlank()) {
                newPassRetryTextInput.error = "Повторите новый пароль"
                newPassRetryTextInput.isErrorEnabled = true
            }
            return
        }

        hideKeyboard(MActivity)

        // The comparison is exact and untrimmed, so "abc" and "abc " or "Abc" count as different,
        // and setNewPassword is not called.
        if (newPass == retryNewPass) {
            newPasswordPresenter.setNewPassword(token, newPass)
        } else {
            newPassRetryTextInput.error = "Пароли не совпадают"
            newPassRetryTextInput.isErrorEnabled = true
        }

    }

    /**
     * Both are filled from the arguments in init; token is the value sent with the new password,
     * and username is only displayed.
     */
    var token = ""
    var username = ""

    companion object {
        private const val TOKEN = "token"
        private const val USER_NAME = "username"
        private const val TAG = "MainActivity | NewPassFragment"
        /**
         * Builds the fragment with its token and username in the arguments bundle, which Android
         * keeps when it recreates the fragment, so init can read them again.
         */
        fun newInstance(token: String, username: String): NewPassFragment {
            return NewPassFragment().also {
                it.arguments = Bundle().apply {
                    putString(TOKEN, token)
                    putString(USER_NAME, username)
                }
            }
        }
    }
}
