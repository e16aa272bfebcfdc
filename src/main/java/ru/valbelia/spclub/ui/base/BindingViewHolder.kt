package ru.valbelia.spclub.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder built on a view binding; subclasses fill the bound views from an item of
 * type T.
 */
abstract class BindingViewHolder<T, B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}
