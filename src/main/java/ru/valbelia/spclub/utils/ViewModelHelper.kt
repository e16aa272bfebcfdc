/*
 * Formats money amounts with a space as the thousands separator and a comma before decimals, then
 * appends a currency suffix.
 */
package ru.valbelia.spclub.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ViewModelHelper {
    fun beautifullySum(sum: Float?, currencySymbol: String? = null): String? {
        if (sum == null) return null
        val symbols = DecimalFormatSymbols(Locale.US)
        symbols.groupingSeparator = ' '
        symbols.decimalSeparator = ','
        // Whole sums drop the decimals, so 1234.0 gives 1 234 and 1234.5 gives 1 234,50. A null
        // sum returns null, and a null symbol falls back to the default suffix.
        return if (sum % 1 == 0f) {
            DecimalFormat("#,##0", symbols).format(sum) + (currencySymbol ?: "р")
        } else {
            DecimalFormat("#,##0.00", symbols).format(sum) + (currencySymbol ?: "р")
        }
    }
}
