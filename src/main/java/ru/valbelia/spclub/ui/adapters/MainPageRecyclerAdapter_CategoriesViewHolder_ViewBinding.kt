/*
 * Binds a CategoriesViewHolder's thumbnail image and title text, found under categoryImage and
 * categoryTitle, and releases them on unbind.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.CategoriesViewHolder

class `MainPageRecyclerAdapter$CategoriesViewHolder_ViewBinding`(
    target: CategoriesViewHolder,
    source: View
) : Unbinder {
    private var target: CategoriesViewHolder? = target

    override fun unbind() {
        // Reading this.target into a local and then nulling the field means only the first unbind
        // reaches the holder; any later call throws.
        val target: CategoriesViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.thumbnail = null
        target.title = null
    }

    init {
        // Both lookups also check the view type, so a categoryImage that is not an ImageView
        // throws at construction.
        target.thumbnail = Utils.findRequiredViewAsType(
            source,
            R.id.categoryImage,
            "field 'thumbnail'",
            ImageView::class.java
        )
        target.title = Utils.findRequiredViewAsType(
            source,
            R.id.categoryTitle,
            "field 'title'",
            TextView::class.java
        )
    }
}
