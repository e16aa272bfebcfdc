/*
 * Binds the order payment info item layout to typed fields, so callers reach its date, sum,
 * status, title, divider and delete button without repeated id lookups. Both inflate overloads
 * build the tree from R.layout.layout_order_payment_info_item and pass its root to bind. bind
 * resolves each child by id and throws one exception naming the first id it cannot find. Instances
 * come only from bind, and each holds the root that getRoot returns plus the six children.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class LayoutOrderPaymentInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance goes through bind, which has already checked each child for null
   * before calling it.
   */
  private LayoutOrderPaymentInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull ImageView deleteButton, @NonNull FrameLayout divider,
      @NonNull TextView status, @NonNull TextView sum, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.date = date;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.status = status;
    this.sum = sum;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPaymentInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout parameters; when attachToParent is true, parent must be
   * non-null for the addView call below.
   */
  @NonNull
  public static LayoutOrderPaymentInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_order_payment_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPaymentInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Lookups run in field order, so if both date and sum are absent the message names date.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutOrderPaymentInfoItemBinding((RelativeLayout) rootView, date, deleteButton,
          divider, status, sum, titleView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
