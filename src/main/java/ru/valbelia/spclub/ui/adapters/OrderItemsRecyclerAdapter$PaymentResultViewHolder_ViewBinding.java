/*
 * Binds the payment result row's success, deny and root LinearLayouts onto an
 * OrderItemsRecyclerAdapter.PaymentResultViewHolder and nulls them in unbind, which may run only
 * once per binding.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class OrderItemsRecyclerAdapter$PaymentResultViewHolder_ViewBinding implements Unbinder {
    private OrderItemsRecyclerAdapter.PaymentResultViewHolder target;

    public OrderItemsRecyclerAdapter$PaymentResultViewHolder_ViewBinding(
        OrderItemsRecyclerAdapter.PaymentResultViewHolder target,
        View source
    ) {
        this.target = target;
        target.success = Utils.findRequiredViewAsType(
            source,
            R.id.resultSuccess,
            "field 'success'",
            LinearLayout.class
        );
        target.deny = Utils.findRequiredViewAsType(
            source,
            R.id.resultDeny,
            "field 'deny'",
            LinearLayout.class
        );
        // root is looked up after the two result layouts; as with success and deny, a missing id
        // or a view that is not a LinearLayout fails the constructor.
        target.root = Utils.findRequiredViewAsType(
            source,
            R.id.root,
            "field 'root'",
            LinearLayout.class
        );
    }

    @Override
    public void unbind() {
        OrderItemsRecyclerAdapter.PaymentResultViewHolder target = this.target;
        // Repeat unbind calls throw here because the first one cleared the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.success = null;
        target.deny = null;
        target.root = null;
    }
}
