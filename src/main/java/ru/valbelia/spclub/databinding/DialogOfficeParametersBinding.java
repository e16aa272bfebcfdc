/*
 * Binds the dialog_office_parameters layout: a RelativeLayout root with textName, textAddress,
 * textPhone and textWork, a cartTextView, and the LinearLayouts addToCartButton and goodsParamsLV.
 * Either inflate overload produces the view tree and passes it to bind. bind looks up the seven
 * children in a fixed order and constructs the binding only when all are present. Its ids overlap
 * with DialogLotParametersBinding (add_to_cart_button, cart_text_view, goodsParamsLV), but this
 * layout has no cancel_button or cart_image_view, so one binding cannot bind the other's layout.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class DialogOfficeParametersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout despite the name, so the layout element with this id must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout addToCartButton;

  @NonNull
  public final TextView cartTextView;

  @NonNull
  public final LinearLayout goodsParamsLV;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textWork;

  private DialogOfficeParametersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addToCartButton, @NonNull TextView cartTextView,
      @NonNull LinearLayout goodsParamsLV, @NonNull TextView textAddress, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textWork) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.cartTextView = cartTextView;
    this.goodsParamsLV = goodsParamsLV;
    this.textAddress = textAddress;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textWork = textWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficeParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficeParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is a separate step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_office_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficeParametersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is add_to_cart_button, cart_text_view, goodsParamsLV, textAddress, textName,
      // textPhone, textWork. For example, with both textName and textWork absent, the message
      // names textName.
      id = R.id.add_to_cart_button;
      LinearLayout addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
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

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textWork;
      TextView textWork = ViewBindings.findChildViewById(rootView, id);
      if (textWork == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups; a root of another type throws
      // ClassCastException here.
      return new DialogOfficeParametersBinding((RelativeLayout) rootView, addToCartButton,
          cartTextView, goodsParamsLV, textAddress, textName, textPhone, textWork);
    }
    // getResourceName turns the int id left by the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
