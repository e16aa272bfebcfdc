package ru.valbelia.spclub.utils

import android.view.View

/**
 * Click on an item of a list: the clicked view and the item it shows.
 */
fun interface OnItemClickListener<T> {
    fun onItemClicked(view: View, item: T)
}
