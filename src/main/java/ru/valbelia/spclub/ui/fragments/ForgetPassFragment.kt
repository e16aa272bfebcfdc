/*
 * Runs the password-recovery screen. The user types an email, and the send button is enabled only
 * while the field holds non-blank text. A tap hides the keyboard and passes the text to the
 * injected presenter. The presenter answers through the view methods: it toggles the progress
 * overlay, puts server errors on the input layout, hands other errors to the host activity, or
 * replaces the form with a success text and a button back to the main screen. init must run before
 * these callbacks, because it sets the activity reference they use.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentForgetPassBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.ForgetPasswordPresenter
import ru.valbelia.spclub.mvp.routers.ForgetPasswordRouter
import ru.valbelia.spclub.mvp.views.ForgetPasswordView
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.hideKeyboard

class ForgetPassFragment : BasePresenterFragment<ForgetPasswordPresenter, ForgetPasswordRouter, ForgetPasswordView>(R.layout.fragment_forget_pass), ForgetPasswordView {
    @BindView(R.id.rememberBtn)
    lateinit var buttonRemember: Button

    @BindView(R.id.text_success)
    lateinit var textSuccess: TextView

    @BindView(R.id.rememberText)
    lateinit var textRemember: TextInputEditText

    @BindView(R.id.rememberTextLayout)
    lateinit var textRememberLayout: TextInputLayout

    @BindView(R.id.textDescription)
    lateinit var textDescription: TextView

    @BindView(R.id.textDescription2)
    lateinit var textDescription2: TextView

    @BindView(R.id.mainBtn)
    lateinit var buttonGotoMain: Button

    @BindView(R.id.rememberProgressFrame)
    lateinit var rememberProgressFrame: FrameLayout

    /**
     * Set in init by casting baseActivity, so a host that is not MainActivity throws
     * ClassCastException there.
     */
    private lateinit var MActivity: MainActivity

    @Inject
    lateinit var forgetPasswordPresenter: ForgetPasswordPresenter
    override val binding by viewBinding(FragmentForgetPassBinding::bind)

    override fun getPresenter(): ForgetPasswordPresenter {
        return forgetPasswordPresenter
    }

    override fun getRouter(): ForgetPasswordRouter {
        // Each call builds a new router around the current baseActivity.
        return ForgetPasswordRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        val string = getString(R.string.title_recover_password)
        setToolbarStrTitle(string, true)
        MActivity = baseActivity as MainActivity
        textDescription2.setMovementMethod(LinkMovementMethod.getInstance())
        // Every edit re-checks the button state and clears any shown error.
        textRemember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, "   " is blank, so the button stays disabled, while " a" enables
                // it.
                buttonRemember.isEnabled = !textRemember.getText()!!.isBlank()
                textRememberLayout.setErrorEnabled(false)
            }
        })
    }

    override fun showSuccess(email: String) {
        textDescription.setVisibility(View.GONE)
        textRememberLayout.setVisibility(View.GONE)
        // The field is emptied even though its layout is hidden, so no old text remains behind the
        // success view.
        textRemember.setText("")
        buttonRemember.setVisibility(View.GONE)
        textSuccess.setVisibility(View.VISIBLE)
        // Shows whatever string the presenter passes as the email.
        textSuccess.setText(email)
        buttonGotoMain.setVisibility(View.VISIBLE)
    }

    override fun showError(e: Throwable) {
        MActivity.showError(e)
    }

    override fun showServerError(error: String) {
        // The message stays under the field until the next edit, when afterTextChanged turns
        // errors off.
        textRememberLayout.setError(error)
        textRememberLayout.setErrorEnabled(true)
    }

    @OnClick(R.id.rememberBtn)
    fun onSendClick() {
        val email = textRemember.getText().toString()
        hideKeyboard(MActivity)
        forgetPasswordPresenter.sendRemember(email)
    }

    @OnClick(R.id.mainBtn)
    fun onMainClick() {
        forgetPasswordPresenter.gotoMain()
    }

    override fun setVisibleProgress(visible: Boolean) {
        rememberProgressFrame.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    companion object {
        private const val TAG = "MainActivity | ForgetPassFragment"
        /**
         * Arguments are an empty Bundle; the fragment needs no parameters.
         */
        fun newInstance(): ForgetPassFragment {
            val args = Bundle()
            val fragment = ForgetPassFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
