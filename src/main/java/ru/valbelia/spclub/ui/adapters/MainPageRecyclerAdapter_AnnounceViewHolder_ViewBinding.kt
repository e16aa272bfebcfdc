/*
 * Connects the views of an announcement row to the fields of an AnnounceViewHolder through
 * ButterKnife. The constructor looks up each view in source by id and assigns it to target, and
 * unbind later sets those fields back to null so the holder stops referencing the views. Each
 * binding object can be unbound once.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.AnnounceViewHolder

class `MainPageRecyclerAdapter$AnnounceViewHolder_ViewBinding`(
    target: AnnounceViewHolder,
    source: View
) : Unbinder {
    private var target: AnnounceViewHolder? = target

    /**
     * A second call finds target already null and throws IllegalStateException; the field is
     * nulled before the views are cleared, so that check trips on any repeat.
     */
    override fun unbind() {
        val target: AnnounceViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.root = null
        target.image = null
        target.textTitle = null
        target.textDescription = null
        target.textDate = null
        target.textViewsCount = null
    }

    init {
        // Each lookup throws with the quoted field name if the id is missing from source or the
        // view has another type, so a layout mismatch shows up as soon as the holder is built.
        target.root = Utils.findRequiredViewAsType(
            source,
            R.id.announcement_button,
            "field 'root'",
            LinearLayout::class.java
        )
        target.image = Utils.findRequiredViewAsType(
            source,
            R.id.image,
            "field 'image'",
            ImageView::class.java
        )
        target.textTitle = Utils.findRequiredViewAsType(
            source,
            R.id.textTitle,
            "field 'textTitle'",
            TextView::class.java
        )
        target.textDescription = Utils.findRequiredViewAsType(
            source,
            R.id.textDescription,
            "field 'textDescription'",
            TextView::class.java
        )
        target.textDate = Utils.findRequiredViewAsType(
            source,
            R.id.textDate,
            "field 'textDate'",
            TextView::class.java
        )
        // The id here is textViews, not textViewsCount, so field and id names do not match one to
        // one.
        target.textViewsCount = Utils.findRequiredViewAsType(
            source,
            R.id.textViews,
            "field 'textViewsCount'",
            TextView::class.java
        )
    }
}
