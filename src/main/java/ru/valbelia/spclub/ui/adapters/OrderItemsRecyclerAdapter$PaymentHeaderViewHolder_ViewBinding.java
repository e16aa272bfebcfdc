/*
 * Binds the payment header row's single title TextView, looked up by R.id.title_view, onto an
 * OrderItemsRecyclerAdapter.PaymentHeaderViewHolder, and nulls it in unbind.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class OrderItemsRecyclerAdapter$PaymentHeaderViewHolder_ViewBinding implements Unbinder {
    private OrderItemsRecyclerAdapter.PaymentHeaderViewHolder target;

    public OrderItemsRecyclerAdapter$PaymentHeaderViewHolder_ViewBinding(
        OrderItemsRecyclerAdapter.PaymentHeaderViewHolder target,
        View source
    ) {
        this.target = target;
        // Uses title_view, not the title_text_view id that the card item and order rows use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderItemsRecyclerAdapter.PaymentHeaderViewHolder target = this.target;
        // unbind works once; after it the stored target is null and a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
    }
}
