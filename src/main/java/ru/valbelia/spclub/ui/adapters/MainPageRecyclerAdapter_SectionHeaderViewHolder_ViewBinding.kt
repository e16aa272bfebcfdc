/*
 * Binds the title, container and see-all TextView of a SectionHeaderViewHolder to views under
 * header, selection_header and see_all, and clears them again on unbind.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.SectionHeaderViewHolder

class `MainPageRecyclerAdapter$SectionHeaderViewHolder_ViewBinding`(
    target: SectionHeaderViewHolder,
    source: View
) : Unbinder {
    private var target: SectionHeaderViewHolder? = target

    override fun unbind() {
        // Throws IllegalStateException on any unbind after the first, because the target is nulled
        // before the fields are cleared.
        val target: SectionHeaderViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.title = null
        target.layout = null
        target.seeAllButton = null
    }

    init {
        target.title = Utils.findRequiredViewAsType(
            source,
            R.id.header,
            "field 'title'",
            TextView::class.java
        )
        target.layout = Utils.findRequiredViewAsType(
            source,
            R.id.selection_header,
            "field 'layout'",
            LinearLayout::class.java
        )
        // Typed as TextView, so see_all may be any TextView subclass, a Button included; other
        // view types make construction throw here.
        target.seeAllButton = Utils.findRequiredViewAsType(
            source,
            R.id.see_all,
            "field 'seeAllButton'",
            TextView::class.java
        )
    }
}
