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

/**
 * The class to bind {@code main_page_purchase_item.xml} layout resource.
 */
public final class MainPagePurchaseItemBinding implements ViewBinding {
  /**
   * Root of the item; bind() requires the passed root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view to bind to {@code R.id.icon}.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The view to bind to {@code R.id.orgName}.
   */
  @NonNull
  public final TextView orgName;

  /**
   * The view to bind to {@code R.id.purchase_description_text_view}.
   */
  @NonNull
  public final TextView purchaseDescriptionTextView;

  /**
   * The view to bind to {@code R.id.purchase_title_text_view}.
   */
  @NonNull
  public final TextView purchaseTitleTextView;

  /**
   * The view to bind to {@code R.id.rank}.
   */
  @NonNull
  public final TextView rank;

  /**
   * The view to bind to {@code R.id.star}.
   */
  @NonNull
  public final ImageView star;

  /**
   * Private, so instances come only from bind(), after all six views were found.
   */
  private MainPagePurchaseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView orgName, @NonNull TextView purchaseDescriptionTextView,
      @NonNull TextView purchaseTitleTextView, @NonNull TextView rank, @NonNull ImageView star) {
    this.rootView = rootView;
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
  public static MainPagePurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagePurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams and the item root is returned;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_page_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagePurchaseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to the missing view's id; only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.icon;
      // Lookups search only below rootView. A view with this id but a different type throws
      // ClassCastException on assignment.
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

      // The root is cast after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new MainPagePurchaseItemBinding((LinearLayout) rootView, icon, orgName,
          purchaseDescriptionTextView, purchaseTitleTextView, rank, star);
    }
    // Reports the full name, e.g. "ru.valbelia.spclub:id/rank", in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
