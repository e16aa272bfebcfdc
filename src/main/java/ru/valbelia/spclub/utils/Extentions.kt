/*
 * Packs fragment arguments and formats display strings: newInstanceFragment fills a fragment's
 * arguments through bundleOf, which stores pairs by runtime type, and two formatters render second
 * counts as clock text and integers with a K suffix.
 */
package ru.valbelia.spclub.utils

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import java.io.Serializable

inline fun <reified T: Fragment> newInstanceFragment(vararg params: Pair<String, Any?>): T {
    // Requires a public no-argument constructor on T, which the reified type lets newInstance
    // reach.
    val fragment = T::class.java.newInstance()
    fragment.arguments = bundleOf(*params)
    return fragment
}

fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    for ((key, value: Any?) in params) {
        // Branch order matters: String is matched before CharSequence and Parcelable before
        // Serializable, so a value of both kinds takes the earlier put; unmatched types throw.
        when (value) {
            null -> bundle.putSerializable(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is Array<*> -> when {
                // These check the array's runtime element type, so an Array<Any> holding only
                // strings still throws.
                value.isArrayOf<Parcelable>() ->
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                value.isArrayOf<CharSequence>() ->
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                value.isArrayOf<String>() ->
                    bundle.putStringArray(key, value as Array<String>)
                else -> throw Exception("Unsupported bundle component (${value.javaClass})")
            }
            is ShortArray -> bundle.putShortArray(key, value)
            is Bundle -> bundle.putBundle(key, value)
            else -> throw Exception("Unsupported bundle component (${value.javaClass})")
        }
    }
    return bundle
}

/**
 * For 3725 the parts are 1, 2 and 5, giving " 1:02:05" because %2d pads the hour with a space; 125
 * gives "02:05".
 */
fun Long.getTimeFromSeconds(): String{
    val hours = this.div(3600)
    val minutes = (this.div(60) - (hours * 60))
    val seconds = (this - minutes * 60 - hours * 3600)

    return if (hours > 0) String.format("%2d:%02d:%02d", hours, minutes, seconds)
    else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

/**
 * Null gives "0", below 1000 the plain number, 1500 gives "1.5K" with a locale decimal separator,
 * and 2999 truncates to "2K".
 */
fun Int?.getKFormattedString(): String {
    return if (this != null){
        if (this < 1000){
            this.toString()
        }
        else if (this < 2000)
            String.format("%1.1f",this/1000.0f) + "K"
        else (this/1000).toString()+"K"

    }else
        "0"
}

/**
 * Needs its own JVM name because it compiles to the same static signature as the extension above.
 */
@JvmName("getKFormattedStringOf") fun getKFormattedString(value: Int?): String = value.getKFormattedString()
