/*
 * Fills the four view fields of a PurchaseReviewRecyclerAdapter.ReviewViewHolder from its row view
 * by id, then releases them on unbind. The constructor keeps the holder so unbind can null every
 * field it set. Unbind also drops the holder, so only one unbind per binding succeeds.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class PurchaseReviewRecyclerAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
    private PurchaseReviewRecyclerAdapter.ReviewViewHolder target;

    public PurchaseReviewRecyclerAdapter$ReviewViewHolder_ViewBinding(
            PurchaseReviewRecyclerAdapter.ReviewViewHolder target, View view) {
        this.target = target;
        target.textRate = Utils.findRequiredViewAsType(view, R.id.textRate, "field 'textRate'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(view, R.id.textDate, "field 'textDate'", TextView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        // more_button must be an ImageButton, unlike the three TextView lookups above; a different
        // widget type in the layout fails the lookup.
        target.moreButton = Utils.findRequiredViewAsType(view, R.id.more_button, "field 'moreButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PurchaseReviewRecyclerAdapter.ReviewViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textRate = null;
        target.textDate = null;
        target.message = null;
        target.moreButton = null;
    }
}
