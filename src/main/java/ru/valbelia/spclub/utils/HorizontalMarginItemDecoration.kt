/*
 * Adds a horizontal margin, chosen per view type by the supplied factory, only on a grid's outer
 * edges: items in the first span column get it on the left, items in the last column on the right.
 */
package ru.valbelia.spclub.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginItemDecoration(private val marginFromViewTypeFactory: (Int) -> Float,
                                     private val spanSizeLookup: GridLayoutManager.SpanSizeLookup,
                                     private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // With no adapter attached, no offsets are set.
        val viewType = parent.adapter?.getItemViewType(childAdapterPosition) ?: return
        val spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount)
        val margin: Float = marginFromViewTypeFactory(viewType)
        outRect.left = if (spanIndex == 0) margin.toInt() else 0
        // With spanCount 1 the single column gets both margins.
        outRect.right = if (spanIndex == spanCount - 1) margin.toInt() else 0
    }
}
