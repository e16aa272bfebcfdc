/*
 * Exposes the subscriptions_list_header layout as typed fields: fifteen children found by ID, plus
 * the ConstraintLayout root, which is reachable both through getRoot() and the root field. Either
 * inflate overload inflates the layout and calls bind; bind alone serves views inflated elsewhere.
 * bind walks the IDs in the order of the fields and builds the binding only when all fifteen are
 * present. The first absent ID ends the walk with a NullPointerException naming it.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class SubscriptionsListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonAll;

  @NonNull
  public final TextView buttonAllCount;

  @NonNull
  public final TextView buttonAllText;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final LinearLayout buttonOrg;

  @NonNull
  public final TextView buttonOrgCount;

  @NonNull
  public final TextView buttonOrgText;

  @NonNull
  public final LinearLayout buttonPurchase;

  @NonNull
  public final TextView buttonPurchaseCount;

  @NonNull
  public final TextView buttonPurchaseText;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * This is the very object returned by getRoot(), obtained in bind by a cast rather than a
   * lookup. Code changing it changes the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Private and called only from bind, after every view has been found and type-checked. The
   * constructor just stores the references, so argument order must match the field order here.
   */
  private SubscriptionsListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonAll, @NonNull TextView buttonAllCount,
      @NonNull TextView buttonAllText, @NonNull ImageView buttonClear,
      @NonNull LinearLayout buttonOrg, @NonNull TextView buttonOrgCount,
      @NonNull TextView buttonOrgText, @NonNull LinearLayout buttonPurchase,
      @NonNull TextView buttonPurchaseCount, @NonNull TextView buttonPurchaseText,
      @NonNull ImageView buttonSearch, @NonNull EditText editTextSearch,
      @NonNull LinearLayout pagerLayout, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout root, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.buttonAll = buttonAll;
    this.buttonAllCount = buttonAllCount;
    this.buttonAllText = buttonAllText;
    this.buttonClear = buttonClear;
    this.buttonOrg = buttonOrg;
    this.buttonOrgCount = buttonOrgCount;
    this.buttonOrgText = buttonOrgText;
    this.buttonPurchase = buttonPurchase;
    this.buttonPurchaseCount = buttonPurchaseCount;
    this.buttonPurchaseText = buttonPurchaseText;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.pagerLayout = pagerLayout;
    this.progress = progress;
    this.root = root;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attachToRoot false. The explicit
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.subscriptions_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsListHeaderBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_all;
      // Each assignment casts the generic lookup result to the declared type. A view with this ID
      // but another class throws ClassCastException rather than taking the missing-ID path.
      LinearLayout buttonAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_all_count;
      TextView buttonAllCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllCount == null) {
        break missingId;
      }

      id = R.id.button_all_text;
      TextView buttonAllText = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllText == null) {
        break missingId;
      }

      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_org;
      LinearLayout buttonOrg = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrg == null) {
        break missingId;
      }

      id = R.id.button_org_count;
      TextView buttonOrgCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrgCount == null) {
        break missingId;
      }

      id = R.id.button_org_text;
      TextView buttonOrgText = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrgText == null) {
        break missingId;
      }

      id = R.id.button_purchase;
      LinearLayout buttonPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchase == null) {
        break missingId;
      }

      id = R.id.button_purchase_count;
      TextView buttonPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchaseCount == null) {
        break missingId;
      }

      id = R.id.button_purchase_text;
      TextView buttonPurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchaseText == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is taken by a cast, so this step never breaks out of the block. It throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and that happens before
      // searchLayout is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the stored root and as the public root field. Both therefore
      // refer to one view.
      return new SubscriptionsListHeaderBinding((ConstraintLayout) rootView, buttonAll,
          buttonAllCount, buttonAllText, buttonClear, buttonOrg, buttonOrgCount, buttonOrgText,
          buttonPurchase, buttonPurchaseCount, buttonPurchaseText, buttonSearch, editTextSearch,
          pagerLayout, progress, root, searchLayout);
    }
    // id holds the ID being tried when the loop broke. For example, if every view through progress
    // is present but searchLayout is missing, the message carries the searchLayout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
