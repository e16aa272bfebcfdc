package ru.valbelia.spclub.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Dividers between the lot cards of a grid: the cells that take less than a full row get a gap of
 * the divider's size below them and between columns, painted in the divider's colour, plus a
 * margin on their outer or inner side. Full-width rows (headers, banners) are left alone.
 */
class LotDividerItemDecoration(
    private val divider: DividerSpecs,
    private val margin: MarginSpecs
) : RecyclerView.ItemDecoration() {

    /** Thickness in pixels and colour of the gap between cards. */
    data class DividerSpecs(val size: Float, @ColorInt val color: Int)

    /** Extra space in pixels, on the side the gravity names. */
    data class MarginSpecs(val size: Float, val gravity: Gravity)

    /**
     * OUTSIDE: the margin goes on the grid's outer edges (left of the first column, right of the
     * last); INSIDE: between the columns.
     */
    enum class Gravity { INSIDE, OUTSIDE }

    private val paint = Paint().apply {
        color = divider.color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val cell = cellOf(view, parent) ?: return
        val half = (divider.size / 2).toInt()
        val marginSize = margin.size.toInt()
        val first = cell.spanIndex == 0
        val last = cell.spanIndex + cell.spanSize >= cell.spanCount

        outRect.left = if (first) 0 else half
        outRect.right = if (last) 0 else half
        outRect.bottom = divider.size.toInt()

        when (margin.gravity) {
            Gravity.OUTSIDE -> {
                if (first) outRect.left += marginSize
                if (last) outRect.right += marginSize
            }
            Gravity.INSIDE -> {
                if (!first) outRect.left += marginSize / 2
                if (!last) outRect.right += marginSize / 2
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val size = divider.size
        if (size <= 0f) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val cell = cellOf(child, parent) ?: continue
            val left = child.left.toFloat() + child.translationX
            val right = child.right.toFloat() + child.translationX
            val top = child.top.toFloat() + child.translationY
            val bottom = child.bottom.toFloat() + child.translationY
            // Below the card
            canvas.drawRect(left, bottom, right, bottom + size, paint)
            // Between this card and the next column
            if (cell.spanIndex + cell.spanSize < cell.spanCount) {
                canvas.drawRect(right, top, right + size / 2, bottom + size, paint)
            }
            if (cell.spanIndex > 0) {
                canvas.drawRect(left - size / 2, top, left, bottom + size, paint)
            }
        }
    }

    private class Cell(val spanIndex: Int, val spanSize: Int, val spanCount: Int)

    /**
     * The grid cell of the view, or null when the view is not in a grid or fills a whole row.
     */
    private fun cellOf(view: View, parent: RecyclerView): Cell? {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return null
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return null
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val spanSize = lookup.getSpanSize(position)
        if (spanSize >= spanCount) return null
        return Cell(lookup.getSpanIndex(position, spanCount), spanSize, spanCount)
    }
}
