package ru.valbelia.spclub.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Show the soft keyboard specifically for the targeted `view`.
     *
     * @param context a valid context or `null`.
     * @param view the view requesting the keyboard
     */
    fun showSoftKeyboard(context: Context?, view: View?) {
        // Missing context or view makes this a no-op.
        if (context != null && view != null) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(view, 0)
        }
    }


    /**
     * Hide the soft keyboard for the targeted `currentFocus` and its `token`.
     *
     * @param context a valid context or `null`.
     * @param currentFocus the view with the keyboard
     */
    fun hideSoftKeyboard(context: Context?, currentFocus: View?) {
        // The keyboard is found through the window token of the focused view.
        if (context != null && currentFocus != null) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Hide the soft keyboard for the targeted `activity` and its current window token.
     *
     * @param activity a valid Activity.
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // Does nothing when no view in the activity has focus.
        if (activity?.currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
            inputMethodManager?.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }
}
