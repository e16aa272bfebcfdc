/*
 * Reformats a money amount in an EditText as it is typed, using the locale's grouping and decimal
 * separators. enableCurrencyMode installs the watcher and limits keys to digits and the two
 * separators. After each edit, afterTextChanged rebuilds the whole text through reformat and
 * writes it back. The selfChange flag stops the re-entry that this write-back would trigger.
 */
package ru.valbelia.spclub.ui

import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import android.util.Log
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.util.Locale

class CurrencyTextWatcher private constructor(
    decimalFormatSymbols: DecimalFormatSymbols,
    maxIntegerDigits: Int = 7,
) : TextWatcher {

    companion object {
        private const val TAG = "NumberTextWatcher"

        /**
         * Declared inside the companion, so callers import this extension from
         * CurrencyTextWatcher.Companion.
         */
        fun EditText.enableCurrencyMode(locale: Locale = Locale.getDefault()): CurrencyTextWatcher {
            val dfs = DecimalFormatSymbols.getInstance(locale)
            val watcher = CurrencyTextWatcher(dfs)
            addTextChangedListener(watcher)
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            keyListener = DigitsKeyListener.getInstance("0123456789${dfs.decimalSeparator}${dfs.groupingSeparator}")
            return watcher
        }
    }

    private val pattern = "#,##0.##"
    /**
     * The pattern groups the integer part by threes and keeps at most two fraction digits. Parsing
     * stops at the decimal separator, and formatting drops high-order digits beyond
     * maxIntegerDigits, so with 7, 12345678 shows as 2,345,678.
     */
    private val numberFormat = DecimalFormat(pattern, decimalFormatSymbols)
        .also { format ->
            format.isParseIntegerOnly = true
            format.maximumIntegerDigits = maxIntegerDigits
        }

    private val separator: Char
        get() = numberFormat.decimalFormatSymbols.decimalSeparator

    private var selfChange = false
    private var stopFormatting = false

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        Log.d(TAG, "onTextChanged: s = $s, start = $start, before = $before, count = $count")
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        Log.d(TAG, "afterTextChanged: s = $s")
        if (selfChange) {
            return
        }
        selfChange = true
        // reformat returns the formatted text, stored under the name newCursorPosition, and
        // replace swaps in the whole content.
        val newCursorPosition = reformat(s, Selection.getSelectionEnd(s))
        s.replace(0, s.length, newCursorPosition, 0, newCursorPosition.length)
        selfChange = false
    }

    @Suppress("SameParameterValue")
    private fun reformat(s: CharSequence, cursor: Int): String {
        val originalString = s.toString()

        val originalBuilder = StringBuilder()

        //if user enter remove string
        if (originalString == "") {
            return originalString
        }

        // With no decimal separator the text is parsed, grouping marks included, and re-formatted:
        // in a US locale, 1234 becomes 1,234. Text that does not parse, such as a lone grouping
        // mark, clears the field.
        if (!originalString.contains(separator)) {
            // Remove formatting, reformat
            val parsed = numberFormat.parse(originalString, ParsePosition(0)) ?: return ""
            originalBuilder.append(numberFormat.format(parsed))
            return originalBuilder.toString()
        } else {
            // Split input string by separator
            val (integralPart, fractionalPart) = originalString.split(separator)
                    .let { it[0] to it.getOrNull(1)?.take(numberFormat.maximumFractionDigits) }

            // Append integral
            if (integralPart.isEmpty()) {
                // Typing .5 becomes 0.5.
                originalBuilder.append(0) // String starts with separator
            } else {
                // If the integral part fails to parse, it is written as 0.
                val parsed = numberFormat.parse(integralPart, ParsePosition(0)) ?: 0
                originalBuilder.append(numberFormat.format(parsed))
            }

            // Append fractional if presented
            originalBuilder.append(separator)
            if (fractionalPart != null) {
                originalBuilder.append(fractionalPart)
            }

            return originalBuilder.toString()
        }
    }
}
