/*
 * Binds the order header row's views onto an OrderItemsRecyclerAdapter.OrderViewHolder and clears
 * them again. The constructor resolves 25 ids under the source view, from the title and status
 * texts to a group of delivery layouts, and assigns each to the matching holder field. unbind
 * nulls the same 25 fields and marks the binding cleared. FillHeaderRequestTarget writes into
 * delivery_current_image when an image load succeeds, so it relies on this binding having run and
 * not yet been undone.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class OrderItemsRecyclerAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null after unbind, which makes a second unbind throw.
     */
    private OrderItemsRecyclerAdapter.OrderViewHolder target;

    public OrderItemsRecyclerAdapter$OrderViewHolder_ViewBinding(
            OrderItemsRecyclerAdapter.OrderViewHolder target, View source) {
        this.target = target;
        // root must be a ConstraintLayout here, while the footer and payment result bindings
        // expect a LinearLayout under the same id, so each row type needs its own layout.
        target.root =
            Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.statusesLayout = Utils.findRequiredViewAsType(
            source,
            R.id.statuses_layout,
            "field 'statusesLayout'",
            LinearLayout.class
        );
        // The id text_more_statutes_view is spelled differently from the field name; the lookup
        // uses the id as written.
        target.textMoreStatuses = Utils.findRequiredViewAsType(
            source,
            R.id.text_more_statutes_view,
            "field 'textMoreStatuses'",
            TextView.class
        );
        target.imageComment =
            Utils.findRequiredViewAsType(source, R.id.comment_image_view, "field 'imageComment'", ImageView.class);
        target.cardOrg =
            Utils.findRequiredViewAsType(source, R.id.org_text_view, "field 'cardOrg'", TextView.class);
        // R.id.org_info_text_view is also bound by the footer binding, as orgInfo; each binding
        // searches only its own source view, so the two do not clash.
        target.cardOrgInfo =
            Utils.findRequiredViewAsType(source, R.id.org_info_text_view, "field 'cardOrgInfo'", TextView.class);
        target.title =
            Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title'", TextView.class);
        target.cardStatus =
            Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'cardStatus'", TextView.class);
        // cardArchiveButton and orderInfoButton are taken as plain View without a class check, so
        // their layout widgets may be of any type.
        target.cardArchiveButton =
            Utils.findRequiredView(source, R.id.archive_image_view, "field 'cardArchiveButton'");
        target.orderInfoButton = Utils.findRequiredView(source, R.id.imageInfo, "field 'orderInfoButton'");
        target.savingLayout = Utils.findRequiredViewAsType(
            source,
            R.id.saving_layout,
            "field 'savingLayout'",
            LinearLayout.class
        );
        target.additionalSaving = Utils.findRequiredViewAsType(
            source,
            R.id.additionalSaving,
            "field 'additionalSaving'",
            TextView.class
        );
        target.delivery_current = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_current,
            "field 'delivery_current'",
            LinearLayout.class
        );
        // delivery_current_image is the ImageView that FillHeaderRequestTarget fills with a loaded
        // drawable; it must be an ImageView for that setImageDrawable call.
        target.delivery_current_image = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_current_image,
            "field 'delivery_current_image'",
            ImageView.class
        );
        target.delivery_current_name = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_current_name,
            "field 'delivery_current_name'",
            TextView.class
        );
        target.delivery_current_adres = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_current_adres,
            "field 'delivery_current_adres'",
            TextView.class
        );
        // The remaining delivery views are LinearLayouts except delivery_change; each id must
        // match exactly as written, and a mismatch fails at construction.
        target.delivery_current_null = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_current_null,
            "field 'delivery_current_null'",
            LinearLayout.class
        );
        target.delivery_current_null_frige = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_current_null_frige,
            "field 'delivery_current_null_frige'",
            LinearLayout.class
        );
        target.delivery_notice_need_fredge = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_notice_need_fredge,
            "field 'delivery_notice_need_fredge'",
            LinearLayout.class
        );
        target.delivery_notice_free_need = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_notice_free_need,
            "field 'delivery_notice_free_need'",
            LinearLayout.class
        );
        target.delivery_notice_free_success = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_notice_free_success,
            "field 'delivery_notice_free_success'",
            LinearLayout.class
        );
        target.delivery_notice_unactive = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_notice_unactive,
            "field 'delivery_notice_unactive'",
            LinearLayout.class
        );
        target.delivery_notice_need_adress = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_notice_need_adress,
            "field 'delivery_notice_need_adress'",
            LinearLayout.class
        );
        target.delivery_change_layout = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_change_layout,
            "field 'delivery_change_layout'",
            LinearLayout.class
        );
        // delivery_change is the only TextView in the delivery group.
        target.delivery_change = Utils.findRequiredViewAsType(
            source,
            R.id.delivery_change,
            "field 'delivery_change'",
            TextView.class
        );
    }

    @Override
    public void unbind() {
        // The local copy keeps the holder reachable while this.target is cleared, so the check
        // below rejects any repeat call.
        OrderItemsRecyclerAdapter.OrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this the holder holds none of the row's views.
        target.root = null;
        target.statusesLayout = null;
        target.textMoreStatuses = null;
        target.imageComment = null;
        target.cardOrg = null;
        target.cardOrgInfo = null;
        target.title = null;
        target.cardStatus = null;
        target.cardArchiveButton = null;
        target.orderInfoButton = null;
        target.savingLayout = null;
        target.additionalSaving = null;
        target.delivery_current = null;
        target.delivery_current_image = null;
        target.delivery_current_name = null;
        target.delivery_current_adres = null;
        target.delivery_current_null = null;
        target.delivery_current_null_frige = null;
        target.delivery_notice_need_fredge = null;
        target.delivery_notice_free_need = null;
        target.delivery_notice_free_success = null;
        target.delivery_notice_unactive = null;
        target.delivery_notice_need_adress = null;
        target.delivery_change_layout = null;
        target.delivery_change = null;
    }
}
