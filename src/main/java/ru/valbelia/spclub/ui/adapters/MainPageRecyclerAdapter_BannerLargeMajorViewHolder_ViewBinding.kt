/*
 * Attaches the single ImageView with id image to a BannerLargeMajorViewHolder and detaches it
 * again on unbind; unbinding twice throws IllegalStateException, since the first call clears the
 * stored target.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.BannerLargeMajorViewHolder

class `MainPageRecyclerAdapter$BannerLargeMajorViewHolder_ViewBinding`(
    target: BannerLargeMajorViewHolder,
    source: View
) : Unbinder {
    private var target: BannerLargeMajorViewHolder? = target

    override fun unbind() {
        val target: BannerLargeMajorViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Only image is cleared, matching the one view bound in init.
        target!!.image = null
    }

    init {
        target.image = Utils.findRequiredViewAsType(
            source,
            R.id.image,
            "field 'image'",
            ImageView::class.java
        )
    }
}
