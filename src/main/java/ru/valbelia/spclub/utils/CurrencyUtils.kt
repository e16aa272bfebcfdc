/*
 * Formats doubles with Russian-locale separators and at least two fraction digits, e.g. 1234.5
 * becomes 1 234,50.
 */
package ru.valbelia.spclub.utils

import java.text.NumberFormat
import java.util.Locale

object CurrencyUtils {

    private val formatter = NumberFormat.getInstance(
        Locale("ru", "RU")
    ).apply {
        minimumFractionDigits = 2
    }

    fun format(value: Double): String{
        return formatter.format(value)
    }
}
