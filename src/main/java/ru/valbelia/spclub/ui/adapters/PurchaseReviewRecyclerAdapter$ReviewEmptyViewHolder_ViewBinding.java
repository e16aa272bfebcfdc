/*
 * Looks up the message TextView of a PurchaseReviewRecyclerAdapter.ReviewEmptyViewHolder in its
 * row view and later clears it. The constructor stores the holder and fills the field, and unbind
 * nulls both.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class PurchaseReviewRecyclerAdapter$ReviewEmptyViewHolder_ViewBinding implements Unbinder {
    private PurchaseReviewRecyclerAdapter.ReviewEmptyViewHolder target;

    public PurchaseReviewRecyclerAdapter$ReviewEmptyViewHolder_ViewBinding(
            PurchaseReviewRecyclerAdapter.ReviewEmptyViewHolder target, View view) {
        this.target = target;
        target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
    }

    @Override
    public void unbind() {
        PurchaseReviewRecyclerAdapter.ReviewEmptyViewHolder target = this.target;
        // A second unbind finds the holder already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.message = null;
    }
}
