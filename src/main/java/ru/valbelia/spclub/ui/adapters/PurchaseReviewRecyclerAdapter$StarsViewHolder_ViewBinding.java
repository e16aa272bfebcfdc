/*
 * Connects the rating header holder, PurchaseReviewRecyclerAdapter.StarsViewHolder, to the views
 * of its row by id and clears them on unbind. The constructor fills thirteen fields: the rating
 * bar, the average and vote-count labels, five textViewN labels and five textN labels. Unbind
 * nulls the same thirteen fields and the stored holder, so calling it twice throws.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class PurchaseReviewRecyclerAdapter$StarsViewHolder_ViewBinding implements Unbinder {
    private PurchaseReviewRecyclerAdapter.StarsViewHolder target;

    public PurchaseReviewRecyclerAdapter$StarsViewHolder_ViewBinding(
            PurchaseReviewRecyclerAdapter.StarsViewHolder target, View view) {
        this.target = target;
        target.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.rating = Utils.findRequiredViewAsType(view, R.id.rating, "field 'rating'", TextView.class);
        target.ratingVotes = Utils.findRequiredViewAsType(view, R.id.ratingVotes, "field 'ratingVotes'", TextView.class);
        // textView1 to textView5 are the labels the adapter makes tappable as star filters 1 to 5;
        // each must exist in the header layout or binding fails for the whole row.
        target.textView1 = Utils.findRequiredViewAsType(view, R.id.textView1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(view, R.id.textView2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(view, R.id.textView3, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(view, R.id.textView4, "field 'textView4'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(view, R.id.textView5, "field 'textView5'", TextView.class);
        // text1 to text5 hold the per-star vote counts; the adapter bolds the one matching the
        // tapped filter.
        target.text1 = Utils.findRequiredViewAsType(view, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(view, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(view, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(view, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(view, R.id.text5, "field 'text5'", TextView.class);
    }

    @Override
    public void unbind() {
        PurchaseReviewRecyclerAdapter.StarsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped before the fields, so the check above sees null on any
        // later call.
        this.target = null;
        target.ratingBar = null;
        target.rating = null;
        target.ratingVotes = null;
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;
        target.textView5 = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
    }
}
