package ru.valbelia.spclub.utils.ktl_util

import android.view.View

import androidx.fragment.app.Fragment

import ru.valbelia.spclub.utils.KeyboardUtils

/**
 * Hiding the soft keyboard from a view or a fragment, through [KeyboardUtils].
 */

/** Hides the keyboard that is open for the view's window. */
fun hideKeyboard(view: View) {
    KeyboardUtils.hideSoftKeyboard(view.context, view)
}

/** Hides the keyboard of the fragment's activity (its focused view, else the fragment's view). */
fun hideKeyboard(fragment: Fragment) {
    KeyboardUtils.hideSoftKeyboard(fragment.context, fragment.activity?.currentFocus ?: fragment.view)
}

@JvmName("hideKeyboardOfFragment")
fun Fragment.hideKeyboard() {
    hideKeyboard(this)
}

@JvmName("hideKeyboardOfView")
fun View.hideKeyboard() {
    hideKeyboard(this)
}
