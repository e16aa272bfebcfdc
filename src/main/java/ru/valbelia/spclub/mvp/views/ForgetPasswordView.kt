/*
 * Callbacks for password recovery: progress visibility, a server error text, or success with the
 * email address.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface ForgetPasswordView : BaseView {
    fun setVisibleProgress(visible: Boolean)

    fun showServerError(error: String)

    fun showSuccess(email: String)
}
