/*
 * Gives typed access to the subscription_org layout. Twelve of its views are found by ID, and the
 * root appears twice: once through getRoot() and once as textWripper. Both inflate overloads
 * inflate the layout and hand it to bind, which is also the entry point for a view inflated
 * elsewhere. bind checks the children in a fixed order and constructs the object only after every
 * lookup succeeds, so a returned binding holds no null view.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class SubscriptionOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final LinearLayout openPurchase;

  @NonNull
  public final RelativeLayout orgLayout;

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

  /**
   * This is the same object that getRoot() returns, not a separate child. bind fills it by casting
   * rootView instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout textWripper;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRank;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private SubscriptionOrgBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imageAvatar, @NonNull ImageView imageCheck,
      @NonNull LinearLayout openPurchase, @NonNull RelativeLayout orgLayout,
      @NonNull TextView orgName, @NonNull TextView purchaseDescriptionTextView,
      @NonNull TextView purchaseTitleTextView, @NonNull TextView rank, @NonNull ImageView star,
      @NonNull LinearLayout textWripper, @NonNull TextView userName, @NonNull TextView userRank) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageAvatar = imageAvatar;
    this.imageCheck = imageCheck;
    this.openPurchase = openPurchase;
    this.orgLayout = orgLayout;
    this.orgName = orgName;
    this.purchaseDescriptionTextView = purchaseDescriptionTextView;
    this.purchaseTitleTextView = purchaseTitleTextView;
    this.rank = rank;
    this.star = star;
    this.textWripper = textWripper;
    this.userName = userName;
    this.userRank = userRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters. Adding happens explicitly
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOrgBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      // The generic lookup result is cast to the declared type on assignment. A view with this ID
      // but a different class therefore raises ClassCastException instead of the missing-view
      // error.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.open_purchase;
      LinearLayout openPurchase = ViewBindings.findChildViewById(rootView, id);
      if (openPurchase == null) {
        break missingId;
      }

      id = R.id.org_layout;
      RelativeLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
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

      // No lookup happens at this step, so it cannot break out. If the inflated root is not a
      // LinearLayout, the cast throws ClassCastException before userName and userRank are checked.
      LinearLayout textWripper = (LinearLayout) rootView;

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView reaches the object twice,
      // as the root and as textWripper.
      return new SubscriptionOrgBinding((LinearLayout) rootView, icon, imageAvatar, imageCheck,
          openPurchase, orgLayout, orgName, purchaseDescriptionTextView, purchaseTitleTextView,
          rank, star, textWripper, userName, userRank);
    }
    // id holds the ID that was being tried at the break. For example, if all views up to star
    // exist but userName is missing, the message carries the userName resource name. A missing
    // view that comes earlier in the order hides any later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
