/*
 * Binds a BannerLargeViewHolder to its root layout and its CustomViewPager of images, and clears
 * both on unbind.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.adapters.MainPageRecyclerAdapter.BannerLargeViewHolder
import ru.valbelia.spclub.utils.CustomViewPager

class `MainPageRecyclerAdapter$BannerLargeViewHolder_ViewBinding`(
    target: BannerLargeViewHolder,
    source: View
) : Unbinder {
    private var target: BannerLargeViewHolder? = target

    override fun unbind() {
        val target: BannerLargeViewHolder? = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target!!.layout = null
        target.imagesViewPages = null
    }

    init {
        // findRequiredView returns a plain View with no cast, so layout accepts whatever view type
        // carries this id.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'")
        // The pager must be a CustomViewPager; any other view under imagesViewPager makes this
        // lookup throw.
        target.imagesViewPages = Utils.findRequiredViewAsType(
            source,
            R.id.imagesViewPager,
            "field 'imagesViewPages'",
            CustomViewPager::class.java
        )
    }
}
