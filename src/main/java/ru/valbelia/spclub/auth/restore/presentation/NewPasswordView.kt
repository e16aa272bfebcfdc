/*
 * Lists the calls the new-password presenter makes to update its screen: progress, continue-button
 * state and error messages.
 */
package ru.valbelia.spclub.auth.restore.presentation

import ru.valbelia.spclub.ui.base.BaseView

interface NewPasswordView : BaseView {
    fun setVisibleProgress(show:Boolean)

    fun enableContinueButton()

    fun lockContinueButton()

    fun showTokenError(error:String)

    fun showError(error:String)

    fun showValidationError(error: String)
}
