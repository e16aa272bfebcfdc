/*
 * Turns timestamps into display strings. convert takes epoch seconds. It shows only the time for
 * today, weekday and time for the same week of the current month, and a numeric date otherwise.
 * The convertDate overloads and convertDateTime print day and month name and add the year only
 * outside the current year. They accept epoch seconds, epoch milliseconds, or strings in
 * yyyy-MM-dd or yyyy-MM-dd HH:mm:ss form.
 */
package ru.valbelia.spclub.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeStampConverter {
    fun convert(timeStamp: Int, isShort: Boolean): String {
        val now = Date()
        // The Long factor makes the product Long. 1,700,000,000 seconds times 1000 would exceed
        // the Int range.
        val date = Date(timeStamp * 1000.toLong())
        val dateType: String
        // The week test also requires the same year and month, so a week that spans two months
        // falls through to the date-only patterns.
        dateType = if (date.year == now.year && date.month == now.month && date.date == now.date) {
            "HH:mm"
        } else if (date.year == now.year && date.month == now.month && getWeekOfMonth(now) == getWeekOfMonth(
                date
            )
        ) {
            "E HH:mm"
        } else if (isShort) {
            "dd.MM.yy"
        } else {
            "dd.MM.yy HH:mm"
        }
        // The Russian locale decides the weekday name produced by the E pattern.
        val dateFormat = SimpleDateFormat(dateType, Locale("ru", "RU"))
        return dateFormat.format(date.time)
    }

    private fun getWeekOfMonth(date: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = date
        // The week number follows the default Calendar's locale rules for the first day of the
        // week.
        return cal.get(Calendar.WEEK_OF_MONTH)
    }

    fun convertDate(dateT: Int): String {
        var glType: String
        // The seconds are widened to Long before they are scaled to milliseconds.
        val date = dateT.toLong() * 1000
        val shortSimpleDate = SimpleDateFormat("yyyy")
        // The year is shown only when it differs from the current year's formatted value.
        if (shortSimpleDate.format(Date()) == shortSimpleDate.format(date)) {
            glType = "d MMMM"
        } else {
            glType = "d MMMM, yyyy"
        }
        val simpleDateFormat = SimpleDateFormat(glType)
        return simpleDateFormat.format(date)
    }

    /**
     * Same as the Int overload, but the argument is already in milliseconds.
     */
    fun convertDate(dateT: Long): String {
        var glType: String
        val shortSimpleDate = SimpleDateFormat("yyyy")
        if (shortSimpleDate.format(Date()) == shortSimpleDate.format(dateT)) {
            glType = "d MMMM"
        } else {
            glType = "d MMMM, yyyy"
        }
        val simpleDateFormat = SimpleDateFormat(glType)
        return simpleDateFormat.format(dateT)
    }

    fun convertDate(dateTime: String): String {
        var glType: String
        val inSDF = SimpleDateFormat("yyyy-MM-dd")
        val shortSimpleDate = SimpleDateFormat("yyyy")
        // A string not starting in yyyy-MM-dd form makes parse throw ParseException.
        if (shortSimpleDate.format(Date()) == shortSimpleDate.format(inSDF.parse(dateTime))) {
            glType = "d MMMM"
        } else {
            glType = "d MMMM, yyyy"
        }
        val simpleDateFormat = SimpleDateFormat(glType)
        return simpleDateFormat.format(inSDF.parse(dateTime))
    }

    fun convertDateTime(dateTime: String): String {
        var glType: String
        // The time of day is parsed but not printed, so the output matches convertDate.
        val inSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val shortSimpleDate = SimpleDateFormat("yyyy")
        if (shortSimpleDate.format(Date()) == shortSimpleDate.format(inSDF.parse(dateTime))) {
            glType = "d MMMM"
        } else {
            glType = "d MMMM, yyyy"
        }
        val simpleDateFormat = SimpleDateFormat(glType)
        return simpleDateFormat.format(inSDF.parse(dateTime))
    }
}
