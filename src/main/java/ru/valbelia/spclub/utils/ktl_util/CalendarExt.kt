package ru.valbelia.spclub.utils.ktl_util

import java.util.Calendar

/** The Calendar day of the week: Sunday = 1 … Saturday = 7. */
fun Calendar.getDayOfWeek(): Int = get(Calendar.DAY_OF_WEEK)
