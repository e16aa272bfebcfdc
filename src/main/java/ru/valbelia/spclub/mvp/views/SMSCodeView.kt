/*
 * Contract a presenter uses to drive SMS code entry: the countdown timer, the resend button,
 * enabling input and the error messages.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.ui.base.BaseView

interface SMSCodeView : BaseView {

    fun showResendButton()
    fun showTimer()
    fun showRemainTime(time: String)
    fun enableInput()
    fun showDescription(string: String)
    fun showInvalidCodeError()
    fun showResendError(error: String)
}
