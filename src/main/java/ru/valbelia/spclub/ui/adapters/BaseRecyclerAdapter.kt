/*
 * Common base for the adapters, adding a view-and-position listener that does nothing until
 * replaced.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {
    var listener: (view: View, pos: Int) -> Unit = { _, _ -> }
}
