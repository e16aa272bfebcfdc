/*
 * Looks up a view by id under a binding's root, returning null when no such view exists.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding

fun <T : View> ViewBinding.getNullableWidgetInstance(@IdRes resId: Int): T? =
    root.findViewById(resId)
