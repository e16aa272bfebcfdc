package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * The class to bind {@code main_page_purchase_pager_item.xml} layout resource.
 */
public final class MainPagePurchasePagerItemBinding implements ViewBinding {
  /**
   * Root of the item; the relativeLayout field is this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view to bind to {@code R.id.button_close}.
   */
  @NonNull
  public final TextView buttonClose;

  /**
   * The view to bind to {@code R.id.button_fast}.
   */
  @NonNull
  public final TextView buttonFast;

  /**
   * The view to bind to {@code R.id.button_open}.
   */
  @NonNull
  public final TextView buttonOpen;

  /**
   * The view to bind to {@code R.id.pager_layout}.
   */
  @NonNull
  public final LinearLayout pagerLayout;

  /**
   * The view to bind to {@code R.id.purchases_layout}.
   */
  @NonNull
  public final LinearLayout purchasesLayout;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  /**
   * Private, so instances come only from bind(); rootView and relativeLayout receive the same
   * object.
   */
  private MainPagePurchasePagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonClose, @NonNull TextView buttonFast, @NonNull TextView buttonOpen,
      @NonNull LinearLayout pagerLayout, @NonNull LinearLayout purchasesLayout,
      @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonFast = buttonFast;
    this.buttonOpen = buttonOpen;
    this.pagerLayout = pagerLayout;
    this.purchasesLayout = purchasesLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagePurchasePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagePurchasePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate() returns the item root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_page_purchase_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagePurchasePagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing view breaks here with id set to its id; later lookups are skipped.
    missingId: {
      // Lookups search only below rootView, so the root's own id is never matched; a view of
      // another type with this id throws ClassCastException.
      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_fast;
      TextView buttonFast = ViewBindings.findChildViewById(rootView, id);
      if (buttonFast == null) {
        break missingId;
      }

      id = R.id.button_open;
      TextView buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.purchases_layout;
      LinearLayout purchasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasesLayout == null) {
        break missingId;
      }

      // The root is taken by cast because child lookups cannot return it; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      return new MainPagePurchasePagerItemBinding((LinearLayout) rootView, buttonClose, buttonFast,
          buttonOpen, pagerLayout, purchasesLayout, relativeLayout);
    }
    // Reports the full name, e.g. "ru.valbelia.spclub:id/button_fast", in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
