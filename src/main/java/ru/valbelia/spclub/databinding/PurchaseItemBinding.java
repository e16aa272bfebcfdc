/*
 * Gives typed access to the eight views of the purchase_item layout: the root LinearLayout plus
 * seven children found by id. inflate builds R.layout.purchase_item and passes the root to bind.
 * bind checks each child in declaration order and either returns a binding through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class PurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView purchaseDescriptionTextView;

  @NonNull
  public final TextView purchaseTitleTextView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView star;

  private PurchaseItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout divider,
      @NonNull ImageView icon, @NonNull TextView orgName,
      @NonNull TextView purchaseDescriptionTextView, @NonNull TextView purchaseTitleTextView,
      @NonNull TextView rank, @NonNull ImageView star) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.orgName = orgName;
    this.purchaseDescriptionTextView = purchaseDescriptionTextView;
    this.purchaseTitleTextView = purchaseTitleTextView;
    this.rank = rank;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is given to the inflater as false so that it returns the new root rather than
   * parent. The optional addView then attaches it, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static PurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run divider, icon, orgName, description, title, rank, star. If icon and star are
    // both missing, the message reports icon.
    missingId: {
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.purchase_description_text_view;
      TextView purchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.purchase_title_text_view;
      TextView purchaseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTitleTextView == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though all
      // seven children were found.
      return new PurchaseItemBinding((LinearLayout) rootView, divider, icon, orgName,
          purchaseDescriptionTextView, purchaseTitleTextView, rank, star);
    }
    // Turns the failing numeric id into its resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
