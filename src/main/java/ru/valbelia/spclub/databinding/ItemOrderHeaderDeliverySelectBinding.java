/*
 * Holds typed references to the views of the item_order_header_delivery_select layout, whose root
 * is a LinearLayout. It is built either standalone through inflate or, as the header binding does
 * for its card_office child, by passing an already inflated view to bind. bind resolves thirteen
 * required children by id in a fixed order and passes them, with the cast root, to the private
 * constructor. The first missing id aborts the whole bind with an exception naming that id.
 * Instances hold only these final references and never change after construction.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemOrderHeaderDeliverySelectBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, exposed only through getRoot; unlike the header binding,
   * there is no public alias for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryChange;

  @NonNull
  public final LinearLayout deliveryChangeLayout;

  @NonNull
  public final LinearLayout deliveryCurrent;

  @NonNull
  public final TextView deliveryCurrentAdres;

  @NonNull
  public final ImageView deliveryCurrentImage;

  @NonNull
  public final TextView deliveryCurrentName;

  @NonNull
  public final LinearLayout deliveryCurrentNull;

  @NonNull
  public final LinearLayout deliveryCurrentNullFrige;

  /**
   * The notice containers are plain LinearLayout references; this class only holds them and never
   * changes their visibility or content, so any choice of which one to show is made by callers.
   */
  @NonNull
  public final LinearLayout deliveryNoticeFreeNeed;

  @NonNull
  public final LinearLayout deliveryNoticeFreeSuccess;

  @NonNull
  public final LinearLayout deliveryNoticeNeedAdress;

  @NonNull
  public final LinearLayout deliveryNoticeNeedFredge;

  @NonNull
  public final LinearLayout deliveryNoticeUnactive;

  /**
   * Private, so the only path to an instance is bind, which passes a non-null view for every
   * parameter.
   */
  private ItemOrderHeaderDeliverySelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryChange, @NonNull LinearLayout deliveryChangeLayout,
      @NonNull LinearLayout deliveryCurrent, @NonNull TextView deliveryCurrentAdres,
      @NonNull ImageView deliveryCurrentImage, @NonNull TextView deliveryCurrentName,
      @NonNull LinearLayout deliveryCurrentNull, @NonNull LinearLayout deliveryCurrentNullFrige,
      @NonNull LinearLayout deliveryNoticeFreeNeed,
      @NonNull LinearLayout deliveryNoticeFreeSuccess,
      @NonNull LinearLayout deliveryNoticeNeedAdress,
      @NonNull LinearLayout deliveryNoticeNeedFredge, @NonNull LinearLayout deliveryNoticeUnactive) {
    this.rootView = rootView;
    this.deliveryChange = deliveryChange;
    this.deliveryChangeLayout = deliveryChangeLayout;
    this.deliveryCurrent = deliveryCurrent;
    this.deliveryCurrentAdres = deliveryCurrentAdres;
    this.deliveryCurrentImage = deliveryCurrentImage;
    this.deliveryCurrentName = deliveryCurrentName;
    this.deliveryCurrentNull = deliveryCurrentNull;
    this.deliveryCurrentNullFrige = deliveryCurrentNullFrige;
    this.deliveryNoticeFreeNeed = deliveryNoticeFreeNeed;
    this.deliveryNoticeFreeSuccess = deliveryNoticeFreeSuccess;
    this.deliveryNoticeNeedAdress = deliveryNoticeNeedAdress;
    this.deliveryNoticeNeedFredge = deliveryNoticeNeedFredge;
    this.deliveryNoticeUnactive = deliveryNoticeUnactive;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHeaderDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with a null parent, the root's layout_ attributes get no parent
    // LayoutParams, and the root is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHeaderDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams here and the
    // explicit addView below does the attaching; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_order_header_delivery_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the same bind used for views inflated elsewhere, so both paths enforce the same
    // required-view checks.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it. Ids are checked in field
   * order. For example, if delivery_current_image and delivery_notice_unactive were both missing,
   * only delivery_current_image is reported, because the break comes at the fifth lookup.
   */
  @NonNull
  public static ItemOrderHeaderDeliverySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delivery_change;
      // findChildViewById returns null when no descendant of rootView has this id, which sends
      // control to the throw after the block.
      TextView deliveryChange = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChange == null) {
        break missingId;
      }

      id = R.id.delivery_change_layout;
      LinearLayout deliveryChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChangeLayout == null) {
        break missingId;
      }

      id = R.id.delivery_current;
      LinearLayout deliveryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrent == null) {
        break missingId;
      }

      id = R.id.delivery_current_adres;
      TextView deliveryCurrentAdres = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentAdres == null) {
        break missingId;
      }

      id = R.id.delivery_current_image;
      ImageView deliveryCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentImage == null) {
        break missingId;
      }

      id = R.id.delivery_current_name;
      TextView deliveryCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentName == null) {
        break missingId;
      }

      id = R.id.delivery_current_null;
      LinearLayout deliveryCurrentNull = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentNull == null) {
        break missingId;
      }

      id = R.id.delivery_current_null_frige;
      LinearLayout deliveryCurrentNullFrige = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCurrentNullFrige == null) {
        break missingId;
      }

      id = R.id.delivery_notice_free_need;
      LinearLayout deliveryNoticeFreeNeed = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoticeFreeNeed == null) {
        break missingId;
      }

      id = R.id.delivery_notice_free_success;
      LinearLayout deliveryNoticeFreeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoticeFreeSuccess == null) {
        break missingId;
      }

      id = R.id.delivery_notice_need_adress;
      LinearLayout deliveryNoticeNeedAdress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoticeNeedAdress == null) {
        break missingId;
      }

      id = R.id.delivery_notice_need_fredge;
      LinearLayout deliveryNoticeNeedFredge = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoticeNeedFredge == null) {
        break missingId;
      }

      id = R.id.delivery_notice_unactive;
      LinearLayout deliveryNoticeUnactive = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNoticeUnactive == null) {
        break missingId;
      }

      // The cast is the last step, so a root of the wrong type is detected only after all thirteen
      // lookups have succeeded.
      return new ItemOrderHeaderDeliverySelectBinding((LinearLayout) rootView, deliveryChange,
          deliveryChangeLayout, deliveryCurrent, deliveryCurrentAdres, deliveryCurrentImage,
          deliveryCurrentName, deliveryCurrentNull, deliveryCurrentNullFrige, deliveryNoticeFreeNeed,
          deliveryNoticeFreeSuccess, deliveryNoticeNeedAdress, deliveryNoticeNeedFredge,
          deliveryNoticeUnactive);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout without a required view fails here instead of yielding a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
