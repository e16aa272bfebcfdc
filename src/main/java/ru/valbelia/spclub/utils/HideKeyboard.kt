package ru.valbelia.spclub.utils

import android.app.Activity

/**
 * Hides the soft keyboard of the activity; the same as [Activity.hideKeyboard], for callers that
 * pass the activity.
 */
fun hideKeyboard(activity: Activity) {
    KeyboardUtils.hideSoftKeyboard(activity)
}
