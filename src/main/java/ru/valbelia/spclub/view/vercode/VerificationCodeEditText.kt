package ru.valbelia.spclub.view.vercode

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatEditText

/**
 * A one-line field for a numeric confirmation code: digits only, at most [codeLength] of them,
 * centred.
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** How many digits the code has. */
    var codeLength: Int = DEFAULT_CODE_LENGTH
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
        gravity = Gravity.CENTER
        codeLength = DEFAULT_CODE_LENGTH
    }

    companion object {
        /** The codes sent by SMS have six digits. */
        const val DEFAULT_CODE_LENGTH = 6
    }
}
