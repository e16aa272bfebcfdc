/*
 * Binds a PurchaseViewHolder's three TextView fields buttonOpen, buttonClose and buttonFast plus
 * its purchasesLayout container, and nulls them on unbind. Lookups throw if an id is missing or of
 * another type, and a repeated unbind throws IllegalStateException.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.PurchaseViewHolder

class `MainPageRecyclerAdapter$PurchaseViewHolder_ViewBinding`(
    target: PurchaseViewHolder,
    source: View
) : Unbinder {
    private var target: PurchaseViewHolder? = target

    override fun unbind() {
        // Only the first unbind gets past this check, since the field is nulled right after.
        val target: PurchaseViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.buttonOpen = null
        target.buttonClose = null
        target.buttonFast = null
        target.purchasesLayout = null
    }

    init {
        // The buttons are typed as TextView, so a Button under button_open passes because it
        // extends TextView, while a plain View there throws.
        target.buttonOpen = Utils.findRequiredViewAsType(
            source,
            R.id.button_open,
            "field 'buttonOpen'",
            TextView::class.java
        )
        target.buttonClose = Utils.findRequiredViewAsType(
            source,
            R.id.button_close,
            "field 'buttonClose'",
            TextView::class.java
        )
        target.buttonFast = Utils.findRequiredViewAsType(
            source,
            R.id.button_fast,
            "field 'buttonFast'",
            TextView::class.java
        )
        target.purchasesLayout = Utils.findRequiredViewAsType(
            source,
            R.id.purchases_layout,
            "field 'purchasesLayout'",
            LinearLayout::class.java
        )
    }
}
