/*
 * Holds typed references to the other-shops block, which has a header widget, a list of prices, a
 * footer and a suggest-shop button inside a LinearLayout root. inflate builds the layout and hands
 * it to bind. bind looks up each child by ID in a fixed order and either returns a binding holding
 * all four or throws an exception naming the first one that is absent.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.widgets.lot.OtherShopsHeaderWidget;

public final class WidgetOtherShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final OtherShopsHeaderWidget headerView;

  @NonNull
  public final RecyclerView pricesList;

  @NonNull
  public final Button suggestShopButton;

  private WidgetOtherShopsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerView, @NonNull OtherShopsHeaderWidget headerView,
      @NonNull RecyclerView pricesList, @NonNull Button suggestShopButton) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.pricesList = pricesList;
    this.suggestShopButton = suggestShopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOtherShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOtherShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater take layout params from it
    // without attaching the view. The addView below then attaches only when asked, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_other_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOtherShopsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID just tried.
    // For example, if footer_view is found but header_view is not, the exception below names
    // header_view.
    missingId: {
      id = R.id.footer_view;
      LinearLayout footerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      OtherShopsHeaderWidget headerView = (OtherShopsHeaderWidget) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.prices_list;
      RecyclerView pricesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pricesList == null) {
        break missingId;
      }

      id = R.id.suggest_shop_button;
      Button suggestShopButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (suggestShopButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, and any other type fails with
      // ClassCastException rather than the missing-view message.
      return new WidgetOtherShopsBinding((LinearLayout) rootView, footerView, headerView, pricesList,
          suggestShopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
