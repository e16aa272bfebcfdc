/*
 * Gives Activity a hideKeyboard shortcut that delegates to KeyboardUtils.hideSoftKeyboard.
 */
@file:JvmName("KeyboardUtilsKt")

package ru.valbelia.spclub.utils

import android.app.Activity

fun Activity.hideKeyboard() {
    KeyboardUtils.hideSoftKeyboard(this)
}
