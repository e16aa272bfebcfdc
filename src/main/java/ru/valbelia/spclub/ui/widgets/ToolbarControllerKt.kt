/*
 * Returns the fragment's activity as a ToolbarController, else null.
 */
@file:JvmName("ToolbarControllerKt")

package ru.valbelia.spclub.ui.widgets

import androidx.fragment.app.Fragment

fun Fragment.getParentToolbarHost() = requireActivity() as? ToolbarController
