/*
 * Wraps the inflated other-shop price layout, whose root is itself a TextView, so the root and
 * priceView refer to the same view. Callers either inflate the layout through inflate or wrap a
 * view they already have through bind.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.valbelia.spclub.R;

public final class WidgetOtherShopPriceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView priceView;

  private WidgetOtherShopPriceBinding(@NonNull TextView rootView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOtherShopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOtherShopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_other_shop_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOtherShopPriceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the price view is the root itself, so a root that is not a
    // TextView fails here with ClassCastException.
    TextView priceView = (TextView) rootView;

    return new WidgetOtherShopPriceBinding((TextView) rootView, priceView);
  }
}
