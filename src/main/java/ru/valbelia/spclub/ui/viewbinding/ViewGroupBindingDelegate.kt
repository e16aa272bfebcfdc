/*
 * Inflates a binding into the given view group once, when the delegate is constructed, and returns
 * that same instance on every read; attachToParent decides whether inflation adds the inflated
 * view to the group.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupBindingDelegate<T : ViewBinding>(
    val viewGroup: ViewGroup, attachToParent: Boolean,
    viewBindingCreator: (LayoutInflater, ViewGroup, Boolean) -> T
) : ReadOnlyProperty<Any?, ViewBinding> {

    private val binding: T = viewGroup.viewBindingImmediate(viewBindingCreator, attachToParent)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return binding
    }
}
