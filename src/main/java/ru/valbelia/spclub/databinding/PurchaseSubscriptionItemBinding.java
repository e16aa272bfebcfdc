/*
 * Gives typed access to the purchase_subscription_item layout. It holds two matching groups under
 * a LinearLayout root, purchaseSubscription and userSubscription, each a LinearLayout with its own
 * icon and text view. inflate builds R.layout.purchase_subscription_item and hands the root to
 * bind. bind verifies all six children in order and either returns the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class PurchaseSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout purchaseSubscription;

  @NonNull
  public final ImageView purchaseSubscriptionIcon;

  @NonNull
  public final TextView purchaseSubscriptionText;

  @NonNull
  public final LinearLayout userSubscription;

  @NonNull
  public final ImageView userSubscriptionIcon;

  @NonNull
  public final TextView userSubscriptionText;

  private PurchaseSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout purchaseSubscription, @NonNull ImageView purchaseSubscriptionIcon,
      @NonNull TextView purchaseSubscriptionText, @NonNull LinearLayout userSubscription,
      @NonNull ImageView userSubscriptionIcon, @NonNull TextView userSubscriptionText) {
    this.rootView = rootView;
    this.purchaseSubscription = purchaseSubscription;
    this.purchaseSubscriptionIcon = purchaseSubscriptionIcon;
    this.purchaseSubscriptionText = purchaseSubscriptionText;
    this.userSubscription = userSubscription;
    this.userSubscriptionIcon = userSubscriptionIcon;
    this.userSubscriptionText = userSubscriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, so the returned view is the new root that bind
   * needs. When attachToParent is true the root is added with addView, and parent must then be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static PurchaseSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSubscriptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The purchase group is checked fully before the user group. So if purchase_subscription_text
    // and user_subscription are both missing, the error reports purchase_subscription_text.
    missingId: {
      id = R.id.purchase_subscription;
      LinearLayout purchaseSubscription = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubscription == null) {
        break missingId;
      }

      id = R.id.purchase_subscription_icon;
      ImageView purchaseSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.purchase_subscription_text;
      TextView purchaseSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubscriptionText == null) {
        break missingId;
      }

      id = R.id.user_subscription;
      LinearLayout userSubscription = ViewBindings.findChildViewById(rootView, id);
      if (userSubscription == null) {
        break missingId;
      }

      id = R.id.user_subscription_icon;
      ImageView userSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.user_subscription_text;
      TextView userSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionText == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null. rootView must be a LinearLayout here
      // or the cast throws ClassCastException.
      return new PurchaseSubscriptionItemBinding((LinearLayout) rootView, purchaseSubscription,
          purchaseSubscriptionIcon, purchaseSubscriptionText, userSubscription, userSubscriptionIcon,
          userSubscriptionText);
    }
    // Reports the failing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
