/*
 * Callbacks for the login screen: progress visibility, locking and re-enabling the login button,
 * and a validation error.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface LoginView : BaseView {
    fun setVisibleProgress(visible: Boolean)

    fun lockLoginButton()

    fun enableLoginButton()

    fun showValidationError()
}
