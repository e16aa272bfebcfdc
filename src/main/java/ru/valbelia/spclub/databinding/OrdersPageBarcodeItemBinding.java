/*
 * Binds the barcode item of the orders page: a barcode container and two text views under a
 * LinearLayout root. inflate creates the views and passes the root to bind, which finds
 * barcode_layout, message_pay and title in that order. The first absent view stops the search, and
 * its resource name goes into the thrown NullPointerException. A binding is made only when all
 * three are found, so its public fields are never null.
 */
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
 * Holds the views of R.layout.orders_page_barcode_item, rooted in a LinearLayout.
 */
public final class OrdersPageBarcodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout barcodeLayout;

  @NonNull
  public final TextView messagePay;

  @NonNull
  public final TextView title;

  private OrdersPageBarcodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barcodeLayout, @NonNull TextView messagePay, @NonNull TextView title) {
    this.rootView = rootView;
    this.barcodeLayout = barcodeLayout;
    this.messagePay = messagePay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersPageBarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersPageBarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.orders_page_barcode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersPageBarcodeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    // The labelled block ends either in the return or in a break. The code after it runs only
    // after a break, with id set to the lookup that failed; for example, R.id.title when the first
    // two views were found.
    missingId: {
      id = R.id.barcode_layout;
      LinearLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.message_pay;
      TextView messagePay = ViewBindings.findChildViewById(rootView, id);
      if (messagePay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new OrdersPageBarcodeItemBinding((LinearLayout) rootView, barcodeLayout, messagePay,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
