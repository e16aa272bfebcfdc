/*
 * Binds the dialog_lot_parameters layout, a RelativeLayout holding a cancel image, a LinearLayout
 * goodsParamsLV, a LinearLayout addToCartButton, and a separate cart image and cart text. Either
 * inflate overload builds the tree and passes it to bind. bind finds the five children in order
 * and returns a binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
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

public final class DialogLotParametersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The element with id add_to_cart_button is a LinearLayout, not a Button; the cart image and
   * text are bound as their own fields.
   */
  @NonNull
  public final LinearLayout addToCartButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView cartImageView;

  @NonNull
  public final TextView cartTextView;

  @NonNull
  public final LinearLayout goodsParamsLV;

  private DialogLotParametersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addToCartButton, @NonNull ImageView cancelButton,
      @NonNull ImageView cartImageView, @NonNull TextView cartTextView,
      @NonNull LinearLayout goodsParamsLV) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.cancelButton = cancelButton;
    this.cartImageView = cartImageView;
    this.cartTextView = cartTextView;
    this.goodsParamsLV = goodsParamsLV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and layout_ attributes on it are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate; addView below runs only when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lot_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotParametersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is add_to_cart_button, cancel_button, cart_image_view, cart_text_view,
      // goodsParamsLV. If both cancel_button and goodsParamsLV are missing, the error names
      // cancel_button.
      id = R.id.add_to_cart_button;
      LinearLayout addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cart_image_view;
      ImageView cartImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartImageView == null) {
        break missingId;
      }

      id = R.id.cart_text_view;
      TextView cartTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartTextView == null) {
        break missingId;
      }

      id = R.id.goodsParamsLV;
      LinearLayout goodsParamsLV = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamsLV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed.
      return new DialogLotParametersBinding((RelativeLayout) rootView, addToCartButton, cancelButton,
          cartImageView, cartTextView, goodsParamsLV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
