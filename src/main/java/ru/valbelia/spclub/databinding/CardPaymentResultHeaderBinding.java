/*
 * Binds the card_payment_result_header layout to typed fields: two ImageViews, two TextViews and
 * two LinearLayouts found by id, plus the root LinearLayout itself. Both inflate methods end in
 * bind, which resolves the six child ids in a fixed order and throws on the first one that is
 * missing. The public root field and getRoot return the same object, because bind casts rootView
 * for each of them and passes both to the constructor.
 */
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

public final class CardPaymentResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView paymentResult;

  @NonNull
  public final TextView paymentResultSuccess;

  @NonNull
  public final LinearLayout resultDeny;

  @NonNull
  public final LinearLayout resultSuccess;

  /**
   * The same object as rootView. Unlike the child fields it is not looked up by id, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  private CardPaymentResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull TextView paymentResult,
      @NonNull TextView paymentResultSuccess, @NonNull LinearLayout resultDeny,
      @NonNull LinearLayout resultSuccess, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.paymentResult = paymentResult;
    this.paymentResultSuccess = paymentResultSuccess;
    this.resultDeny = resultDeny;
    this.resultSuccess = resultSuccess;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.card_payment_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentResultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the first missing view.
    // For example, if resultDeny is absent, resultSuccess is never checked.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.payment_result;
      TextView paymentResult = ViewBindings.findChildViewById(rootView, id);
      if (paymentResult == null) {
        break missingId;
      }

      id = R.id.payment_result_success;
      TextView paymentResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultSuccess == null) {
        break missingId;
      }

      id = R.id.resultDeny;
      LinearLayout resultDeny = ViewBindings.findChildViewById(rootView, id);
      if (resultDeny == null) {
        break missingId;
      }

      id = R.id.resultSuccess;
      LinearLayout resultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (resultSuccess == null) {
        break missingId;
      }

      // Taken from rootView by a cast, not by an id search. It throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new CardPaymentResultHeaderBinding((LinearLayout) rootView, imageView5, imageView6,
          paymentResult, paymentResultSuccess, resultDeny, resultSuccess, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, for example "ru.valbelia.spclub:id/resultDeny".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
