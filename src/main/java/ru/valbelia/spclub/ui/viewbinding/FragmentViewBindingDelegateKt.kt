/*
 * Lets a fragment declare a lazily bound binding property, cleared on pause, by delegation.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(binder: (View) -> T) =
    FragmentViewBindingDelegate(this, binder)
