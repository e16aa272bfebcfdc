/*
 * Binds a BarcodeViewHolder's image, title and container view from source and nulls them on
 * unbind; a second unbind throws IllegalStateException.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.BarcodeViewHolder

class `MainPageRecyclerAdapter$BarcodeViewHolder_ViewBinding`(
    target: BarcodeViewHolder,
    source: View
) : Unbinder {
    private var target: BarcodeViewHolder? = target

    override fun unbind() {
        // Past the elvis throw the captured reference is non-null, so the fields below are cleared
        // on the holder that was bound.
        val target: BarcodeViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.image = null
        target.title = null
        target.layout = null
    }

    init {
        target.image = Utils.findRequiredViewAsType(
            source,
            R.id.image,
            "field 'image'",
            ImageView::class.java
        )
        target.title = Utils.findRequiredViewAsType(
            source,
            R.id.title,
            "field 'title'",
            TextView::class.java
        )
        // The container is found by barcode_layout and kept as a plain View, so its concrete type
        // is not checked.
        target.layout = Utils.findRequiredView(source, R.id.barcode_layout, "field 'layout'")
    }
}
