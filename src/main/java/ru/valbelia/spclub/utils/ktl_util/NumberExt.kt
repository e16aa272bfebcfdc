package ru.valbelia.spclub.utils.ktl_util

/**
 * Number helpers for nullable values and strings.
 */

/** The value, or -1 for null. */
fun Int?.getOrMinusOne(): Int = this ?: -1

/** The decimal text of the value; "null" for null. */
fun Int?.getToString(): String = this.toString()

/** The string as an Int, or default when it is null or not a number. */
fun toInt(value: String?, default: Int): Int = value?.toIntOrNull() ?: default

/** The string as an Int, or 0 when it is null or not a number. */
val String?.toIntOrZero: Int
    get() = this?.toIntOrNull() ?: 0
