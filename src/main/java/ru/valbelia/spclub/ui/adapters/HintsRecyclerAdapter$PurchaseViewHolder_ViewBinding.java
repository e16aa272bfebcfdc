/*
 * Binds a purchase hint row's thumbnail ImageView and title TextView, found by the thumbnail and
 * text_view ids, and nulls them again in unbind. The thumbnail id is also used by the lot row
 * binding.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (PurchaseViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$PurchaseViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.PurchaseViewHolder target;

    public HintsRecyclerAdapter$PurchaseViewHolder_ViewBinding(HintsRecyclerAdapter.PurchaseViewHolder target, View view) {
        this.target = target;
        target.thumbnail =
                Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.PurchaseViewHolder target = this.target;
        // Because target is cleared first, a second unbind finds it null and throws, instead of
        // failing with a NullPointerException below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.thumbnail = null;
        target.title = null;
    }
}
