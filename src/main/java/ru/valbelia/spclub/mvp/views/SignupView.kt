/*
 * View contract for a signup form, with one error callback per field plus toggles for progress and
 * the signup button.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface SignupView : BaseView {

    /**
     * Email and phone errors carry two flags, inUse and isSocialLink, beside the message text; the
     * other field errors pass text only.
     */
    fun showEmailError(text: String, inUse: Boolean, isSocialLink: Boolean)
    fun showLoginError(text: String)
    fun showFioError(text: String)
    fun showPassError(text: String)
    fun showPassRepeatError(text: String)
    fun showPhoneError(text: String, inUse: Boolean, isSocialLink: Boolean)
    fun setVisibleProgress(visible: Boolean)
    fun clearPassError()
    fun enableSignupButton(enable: Boolean)
}
