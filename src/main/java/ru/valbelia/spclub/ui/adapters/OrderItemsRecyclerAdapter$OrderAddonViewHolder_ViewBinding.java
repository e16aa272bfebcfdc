/*
 * Binds the addon row's price, priceTitle and priceComment TextViews onto an
 * OrderItemsRecyclerAdapter.OrderAddonViewHolder and nulls them in unbind; a second unbind throws
 * since the stored target is already cleared.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class OrderItemsRecyclerAdapter$OrderAddonViewHolder_ViewBinding implements Unbinder {
    private OrderItemsRecyclerAdapter.OrderAddonViewHolder target;

    public OrderItemsRecyclerAdapter$OrderAddonViewHolder_ViewBinding(
            OrderItemsRecyclerAdapter.OrderAddonViewHolder target, View source) {
        this.target = target;
        // Every lookup is cast-checked as TextView, and a missing id or other view class fails the
        // binding at construction.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.priceTitle = Utils.findRequiredViewAsType(source, R.id.priceTitle, "field 'priceTitle'", TextView.class);
        target.priceComment = Utils.findRequiredViewAsType(source, R.id.priceComment, "field 'priceComment'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderItemsRecyclerAdapter.OrderAddonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches repeats.
        this.target = null;
        target.price = null;
        target.priceTitle = null;
        target.priceComment = null;
    }
}
