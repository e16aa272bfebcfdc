/*
 * Gives RecyclerView grid items offsets so that cells are separated by equal spacing, using the
 * span lookup to find each item's column and row.
 */
package ru.valbelia.spclub.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(GridLayoutManager.SpanSizeLookup spanSizeLookup, int spanCount, int spacing, boolean includeEdge) {
        this.spanSizeLookup = spanSizeLookup;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);

        if (includeEdge) {
            // With edges, spacing 12 and 3 spans give left/right 12/4, 8/8 and 4/12 for columns 0,
            // 1 and 2, so both outer edges and every gap between columns measure 12.
            rect.left = spacing - spanIndex * spacing / spanCount;
            rect.right = (spanIndex + 1) * spacing / spanCount;

            if (spanGroupIndex == 0) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
        } else {
            // Without edges the same numbers give 0/8, 4/4 and 8/0: the outer edges get no offset
            // and each inner gap is 12.
            rect.left = spacing * spanIndex / spanCount;
            rect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            if (spanGroupIndex != 0) {
                rect.top = spacing;
            }
        }
    }
}
