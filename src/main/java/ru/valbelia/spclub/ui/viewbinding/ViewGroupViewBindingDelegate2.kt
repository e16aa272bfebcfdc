/*
 * Inflates a binding from the view group's context and the group itself as soon as the delegate is
 * built, then returns it on every read, typed as plain ViewBinding.
 */
package ru.valbelia.spclub.ui.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupViewBindingDelegate2<T : ViewBinding>(
    val viewGroup: ViewGroup, viewBindingFactory: (LayoutInflater, ViewGroup) -> T
) : ReadOnlyProperty<ViewGroup, ViewBinding> {

    private var binding: T = viewBindingFactory(LayoutInflater.from(viewGroup.context), this.viewGroup)

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): ViewBinding {
        return binding
    }
}
