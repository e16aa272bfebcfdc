/*
 * Binds the card item row's views onto the fields of an
 * OrderItemsRecyclerAdapter.CardItemsViewHolder and clears them again. The constructor looks up
 * each id under the source view and assigns the view to the matching holder field, failing if an
 * id is absent or, for the typed lookups, of the wrong class. unbind then nulls those same fields
 * and drops its own reference to the holder. The two calls come in pairs: unbind may run once per
 * binding, and a second call throws because the target is already null.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class OrderItemsRecyclerAdapter$CardItemsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; non-null from construction until unbind, and its null value is what
     * marks the binding as cleared.
     */
    private OrderItemsRecyclerAdapter.CardItemsViewHolder target;

    /**
     * source is the row's root view; every lookup searches its subtree, so the layout inflated for
     * this holder must contain all the ids listed below.
     */
    public OrderItemsRecyclerAdapter$CardItemsViewHolder_ViewBinding(
            OrderItemsRecyclerAdapter.CardItemsViewHolder target, View source) {
        this.target = target;
        // The string names the field in the error raised when the id is missing or its view is not
        // an ImageView.
        target.icon =
            Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        // The field name differs from the id (title_text_view), so searching the layout for
        // 'title' will not find this view; status, price and the catalog header fields follow the
        // same pattern.
        target.title =
            Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title'", TextView.class);
        target.cardParams =
            Utils.findRequiredViewAsType(source, R.id.card_params, "field 'cardParams'", TextView.class);
        target.status = Utils.findRequiredViewAsType(
            source,
            R.id.card_status_text_view,
            "field 'status'",
            TextView.class
        );
        target.statusLayout = Utils.findRequiredViewAsType(
            source,
            R.id.card_status_layout,
            "field 'statusLayout'",
            LinearLayout.class
        );
        target.fridge_layout = Utils.findRequiredViewAsType(
            source,
            R.id.fridge_layout,
            "field 'fridge_layout'",
            LinearLayout.class
        );
        target.unavailableLayout = Utils.findRequiredViewAsType(
            source,
            R.id.unavailable_layout,
            "field 'unavailableLayout'",
            LinearLayout.class
        );
        target.unavailableLayoutToPurchase = Utils.findRequiredViewAsType(
            source,
            R.id.unavailable_layout_to_purchase,
            "field 'unavailableLayoutToPurchase'",
            LinearLayout.class
        );
        target.savingDateText = Utils.findRequiredViewAsType(
            source,
            R.id.savingDateText,
            "field 'savingDateText'",
            TextView.class
        );
        target.price =
            Utils.findRequiredViewAsType(source, R.id.goodsPriceTV, "field 'price'", TextView.class);
        target.orgSum =
            Utils.findRequiredViewAsType(source, R.id.orgSum, "field 'orgSum'", TextView.class);
        target.orgSumTitle =
            Utils.findRequiredViewAsType(source, R.id.orgSumTitle, "field 'orgSumTitle'", TextView.class);
        target.deliverySum =
            Utils.findRequiredViewAsType(source, R.id.deliverySum, "field 'deliverySum'", TextView.class);
        target.deliverySumTitle = Utils.findRequiredViewAsType(
                source,
                R.id.deliverySumTitle,
                "field 'deliverySumTitle'",
                TextView.class
            );
        target.catalogHeaderLayout = Utils.findRequiredViewAsType(
            source,
            R.id.catalog_header_layout,
            "field 'catalogHeaderLayout'",
            LinearLayout.class
        );
        // divider, countLayout and the three comment views are kept as plain View, so their layout
        // type can change without touching this binding; the rest are cast to the listed class.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.catalogHeaderIcon = Utils.findRequiredViewAsType(
            source,
            R.id.icon_catalog,
            "field 'catalogHeaderIcon'",
            ImageView.class
        );
        target.catalogHeaderTitle = Utils.findRequiredViewAsType(
            source,
            R.id.catalog_title_text_view,
            "field 'catalogHeaderTitle'",
            TextView.class
        );
        // countLayout holds the quantity controls bound below; like divider it is looked up
        // without a class check.
        target.countLayout = Utils.findRequiredView(source, R.id.countLayout, "field 'countLayout'");
        target.buttonMinus = Utils.findRequiredViewAsType(
            source,
            R.id.buttonMinus,
            "field 'buttonMinus'",
            ImageView.class
        );
        target.buttonPlus = Utils.findRequiredViewAsType(
            source,
            R.id.buttonPlus,
            "field 'buttonPlus'",
            ImageView.class
        );
        target.buttonApply = Utils.findRequiredViewAsType(
            source,
            R.id.buttonApply,
            "field 'buttonApply'",
            ImageView.class
        );
        // orderCount is the EditText whose text FillItemTextWatcher reads; a changed value toggles
        // buttonApply, bound just above.
        target.orderCount = Utils.findRequiredViewAsType(
            source,
            R.id.orderCount,
            "field 'orderCount'",
            EditText.class
        );
        target.textDelete = Utils.findRequiredViewAsType(
            source,
            R.id.textDelete,
            "field 'textDelete'",
            TextView.class
        );
        target.commentButton = Utils.findRequiredView(source, R.id.buttonComment, "field 'commentButton'");
        target.commentUserLayout = Utils.findRequiredView(source, R.id.commentUserLayout, "field 'commentUserLayout'");
        target.commentOrgLayout = Utils.findRequiredView(source, R.id.commentOrgLayout, "field 'commentOrgLayout'");
        target.imageAvatarUser = Utils.findRequiredViewAsType(
            source,
            R.id.imageAvatarUser,
            "field 'imageAvatarUser'",
            ImageView.class
        );
        target.imageAvatarOrg =
            Utils.findRequiredViewAsType(source, R.id.imageAvatarOrg, "field 'imageAvatarOrg'", ImageView.class);
        // user_comment and org_comment keep the underscore names of the holder's fields, and
        // unbind clears them under the same names.
        target.user_comment =
            Utils.findRequiredViewAsType(source, R.id.user_comment, "field 'user_comment'", TextView.class);
        target.org_comment =
            Utils.findRequiredViewAsType(source, R.id.org_comment, "field 'org_comment'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local first so the field can be nulled before the holder's fields
        // are cleared.
        OrderItemsRecyclerAdapter.CardItemsViewHolder target = this.target;
        // A second unbind call lands here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // From here the holder no longer references the row's views; code that touches these
        // fields after unbind sees null.
        target.icon = null;
        target.title = null;
        target.cardParams = null;
        target.status = null;
        target.statusLayout = null;
        target.fridge_layout = null;
        target.unavailableLayout = null;
        target.unavailableLayoutToPurchase = null;
        target.savingDateText = null;
        target.price = null;
        target.orgSum = null;
        target.orgSumTitle = null;
        target.deliverySum = null;
        target.deliverySumTitle = null;
        target.catalogHeaderLayout = null;
        target.divider = null;
        target.catalogHeaderIcon = null;
        target.catalogHeaderTitle = null;
        target.countLayout = null;
        target.buttonMinus = null;
        target.buttonPlus = null;
        target.buttonApply = null;
        target.orderCount = null;
        target.textDelete = null;
        target.commentButton = null;
        target.commentUserLayout = null;
        target.commentOrgLayout = null;
        target.imageAvatarUser = null;
        target.imageAvatarOrg = null;
        target.user_comment = null;
        target.org_comment = null;
    }
}
