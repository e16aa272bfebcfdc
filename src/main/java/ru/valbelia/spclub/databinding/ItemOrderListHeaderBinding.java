/*
 * Holds typed references to the views of the item_order_list_header layout: a search EditText with
 * clear and search icon views, a progress bar, a container of payment image buttons, and the
 * buttons themselves. The two inflate overloads create the view tree from the layout and delegate
 * to bind. bind checks each required child id in turn and constructs the binding only when all
 * twelve are present. The root ConstraintLayout is reachable both through getRoot and through the
 * public root field, which are the same object.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemOrderListHeaderBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton alphaPaymentButton;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageButton gazpromPaymentButton;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  /**
   * Only a reference to the ProgressBar; this class never shows or hides it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton raifPaymentButton;

  /**
   * Same object as rootView, obtained by casting the bound view rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton sberPaymentButton;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageButton tinkoffPaymentButton;

  @NonNull
  public final ImageButton vtbPaymentButton;

  /**
   * Private; bind is the only caller and supplies every view already checked for null.
   */
  private ItemOrderListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton alphaPaymentButton, @NonNull ImageView buttonClear,
      @NonNull ImageView buttonSearch, @NonNull EditText editTextSearch,
      @NonNull ImageButton gazpromPaymentButton, @NonNull LinearLayout paymentMethodsLayout,
      @NonNull ProgressBar progress, @NonNull ImageButton raifPaymentButton,
      @NonNull ConstraintLayout root, @NonNull ImageButton sberPaymentButton,
      @NonNull LinearLayout searchLayout, @NonNull ImageButton tinkoffPaymentButton,
      @NonNull ImageButton vtbPaymentButton) {
    this.rootView = rootView;
    this.alphaPaymentButton = alphaPaymentButton;
    this.buttonClear = buttonClear;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.gazpromPaymentButton = gazpromPaymentButton;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.progress = progress;
    this.raifPaymentButton = raifPaymentButton;
    this.root = root;
    this.sberPaymentButton = sberPaymentButton;
    this.searchLayout = searchLayout;
    this.tinkoffPaymentButton = tinkoffPaymentButton;
    this.vtbPaymentButton = vtbPaymentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; because no parent is given, the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build the root's LayoutParams; attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout; rootView must be a ConstraintLayout for the
   * casts to succeed. For example, with only vtb_payment_button absent, eleven lookups succeed and
   * the twelfth breaks out, so the exception names that id.
   */
  @NonNull
  public static ItemOrderListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alpha_payment_button;
      // Each lookup searches rootView's descendants and yields null when the id is absent, which
      // triggers the break.
      ImageButton alphaPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (alphaPaymentButton == null) {
        break missingId;
      }

      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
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

      id = R.id.gazprom_payment_button;
      ImageButton gazpromPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (gazpromPaymentButton == null) {
        break missingId;
      }

      id = R.id.payment_methods_layout;
      LinearLayout paymentMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.raif_payment_button;
      ImageButton raifPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (raifPaymentButton == null) {
        break missingId;
      }

      // This is a cast, not a lookup, placed between lookups; if rootView is not a
      // ConstraintLayout, it throws ClassCastException before sber_payment_button is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sber_payment_button;
      ImageButton sberPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (sberPaymentButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tinkoff_payment_button;
      ImageButton tinkoffPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (tinkoffPaymentButton == null) {
        break missingId;
      }

      id = R.id.vtb_payment_button;
      ImageButton vtbPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (vtbPaymentButton == null) {
        break missingId;
      }

      return new ItemOrderListHeaderBinding((ConstraintLayout) rootView, alphaPaymentButton,
          buttonClear, buttonSearch, editTextSearch, gazpromPaymentButton, paymentMethodsLayout,
          progress, raifPaymentButton, root, sberPaymentButton, searchLayout, tinkoffPaymentButton,
          vtbPaymentButton);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
