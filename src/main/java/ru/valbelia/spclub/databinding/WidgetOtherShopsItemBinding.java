/*
 * Binds one row of the other-shops list, a ConstraintLayout root with a shop name text and a price
 * widget. Callers get a fresh row from inflate or wrap an already inflated row with bind. Either
 * way both children must be present, or bind throws an exception that names the missing one.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.widgets.lot.OtherShopPriceWidget;

public final class WidgetOtherShopsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OtherShopPriceWidget priceView;

  @NonNull
  public final TextView shopView;

  private WidgetOtherShopsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OtherShopPriceWidget priceView, @NonNull TextView shopView) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.shopView = shopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOtherShopsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOtherShopsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here, and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.widget_other_shops_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOtherShopsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups check the price first and then the shop. A break leaves id on the failed
      // lookup, so the message below names exactly that child.
      id = R.id.price_view;
      OtherShopPriceWidget priceView = (OtherShopPriceWidget) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.shop_view;
      TextView shopView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout. Any other type
      // fails with ClassCastException instead of the missing-view message.
      return new WidgetOtherShopsItemBinding((ConstraintLayout) rootView, priceView, shopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
