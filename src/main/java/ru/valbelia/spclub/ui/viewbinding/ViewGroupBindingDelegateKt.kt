/*
 * Creates bindings for custom view groups, using the group's own context for inflation.
 * viewBindingImmediate inflates at once and by default leaves the result unattached. viewBinding
 * defaults to attaching and wraps the same inflation in a delegate, which still inflates at
 * construction rather than on first read. The last helper takes a two-argument factory.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> ViewGroup.viewBindingImmediate(
    viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> T, attachToParent: Boolean = false
): T {
    val layoutInflater = LayoutInflater.from(context)

    return viewBindingFactory(layoutInflater, this, attachToParent)
}

fun <T : ViewBinding> ViewGroup.viewBinding(
    viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToParent: Boolean = true
): ViewGroupBindingDelegate<T> =
    ViewGroupBindingDelegate(this, attachToParent, viewBindingFactory)

fun <T : ViewBinding> ViewGroup.visumViewBindingViewGroup2(
    viewBindingFactory: (LayoutInflater, ViewGroup) -> T,
): ViewGroupViewBindingDelegate2<T> =
    ViewGroupViewBindingDelegate2(this, viewBindingFactory)
