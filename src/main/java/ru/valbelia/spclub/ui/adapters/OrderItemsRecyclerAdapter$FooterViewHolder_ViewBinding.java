/*
 * Binds the order footer's views onto an OrderItemsRecyclerAdapter.FooterViewHolder and clears
 * them again. The constructor resolves each id under the source view and stores the view in the
 * matching holder field, with every field except buttonAsset checked against the class given.
 * unbind nulls the same sixteen fields once and throws on a repeat call.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class OrderItemsRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private OrderItemsRecyclerAdapter.FooterViewHolder target;

    public OrderItemsRecyclerAdapter$FooterViewHolder_ViewBinding(
            OrderItemsRecyclerAdapter.FooterViewHolder target, View source) {
        this.target = target;
        // root is typed as LinearLayout, so the footer layout's R.id.root must be a LinearLayout
        // or the lookup fails.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalText'", TextView.class);
        target.totalTitleText =
            Utils.findRequiredViewAsType(source, R.id.totalTitle, "field 'totalTitleText'", TextView.class);
        target.totalToPayText =
            Utils.findRequiredViewAsType(source, R.id.totalToPay, "field 'totalToPayText'", TextView.class);
        target.totalToPayTitleText = Utils.findRequiredViewAsType(
            source,
            R.id.totalToPayTitle,
            "field 'totalToPayTitleText'",
            TextView.class
        );
        target.totalPayedText =
            Utils.findRequiredViewAsType(source, R.id.totalPayed, "field 'totalPayedText'", TextView.class);
        target.totalPayedTitleText = Utils.findRequiredViewAsType(
            source,
            R.id.totalPayedTitle,
            "field 'totalPayedTitleText'",
            TextView.class
        );
        target.totalNeedPayText =
            Utils.findRequiredViewAsType(source, R.id.totalNeedPay, "field 'totalNeedPayText'", TextView.class);
        target.totalNeedPayTitle =
            Utils.findRequiredViewAsType(source, R.id.totalNeedPayTitle, "field 'totalNeedPayTitle'", TextView.class);
        target.totalNeedReturnTitle = Utils.findRequiredViewAsType(
                source,
                R.id.totalNeedReturnTitle,
                "field 'totalNeedReturnTitle'",
                TextView.class
            );
        // cardPaymentButton and cardRefundButton are checked only as TextView, so a layout may use
        // any widget that extends TextView for them.
        target.cardPaymentButton = Utils.findRequiredViewAsType(
                source,
                R.id.card_payment_button,
                "field 'cardPaymentButton'",
                TextView.class
            );
        target.cardRefundButton = Utils.findRequiredViewAsType(
            source,
            R.id.card_refund_button,
            "field 'cardRefundButton'",
            TextView.class
        );
        target.payment =
            Utils.findRequiredViewAsType(source, R.id.payment_text_view, "field 'payment'", TextView.class);
        target.orgInfoHeader = Utils.findRequiredViewAsType(
            source,
            R.id.org_info_header_text_view,
            "field 'orgInfoHeader'",
            TextView.class
        );
        target.orgInfo =
            Utils.findRequiredViewAsType(source, R.id.org_info_text_view, "field 'orgInfo'", TextView.class);
        // buttonAsset is bound from R.id.rate_button as a plain View, with no class check, so the
        // rate control can be any widget.
        target.buttonAsset = Utils.findRequiredView(source, R.id.rate_button, "field 'buttonAsset'");
    }

    @Override
    public void unbind() {
        // Reads the target into a local, then clears the field so any later unbind throws at the
        // check below.
        OrderItemsRecyclerAdapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the holder keeps no view references; touching these fields before the next
        // binding sees null.
        target.root = null;
        target.totalText = null;
        target.totalTitleText = null;
        target.totalToPayText = null;
        target.totalToPayTitleText = null;
        target.totalPayedText = null;
        target.totalPayedTitleText = null;
        target.totalNeedPayText = null;
        target.totalNeedPayTitle = null;
        target.totalNeedReturnTitle = null;
        target.cardPaymentButton = null;
        target.cardRefundButton = null;
        target.payment = null;
        target.orgInfoHeader = null;
        target.orgInfo = null;
        target.buttonAsset = null;
    }
}
