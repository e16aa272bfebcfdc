/*
 * Wraps the item_cart_footer layout, whose top view is a LinearLayout, in an object with one typed
 * final field for each required child. inflate produces the tree and delegates to bind. bind
 * resolves seventeen IDs in a fixed order and casts the top view; it then either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. Several IDs,
 * such as rate_button, textView7 and payment_text_view, also appear in ItemCartBinding, but each
 * binding searches only its own tree.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemCartFooterBinding implements ViewBinding {
  /**
   * The tree's top view; bind casts it to LinearLayout, so any other top type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView cardPaymentButton;

  @NonNull
  public final TextView cardRefundButton;

  @NonNull
  public final TextView orgInfoHeaderTextView;

  @NonNull
  public final TextView orgInfoTextView;

  @NonNull
  public final TextView paymentTextView;

  @NonNull
  public final FrameLayout rateButton;

  /**
   * Holds the same instance as rootView, because bind passes the result of one cast of rootView
   * for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalNeedPay;

  @NonNull
  public final TextView totalNeedPayTitle;

  @NonNull
  public final TextView totalNeedReturnTitle;

  @NonNull
  public final TextView totalPayed;

  @NonNull
  public final TextView totalPayedTitle;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalToPay;

  @NonNull
  public final TextView totalToPayTitle;

  /**
   * Reachable only through bind, which checks every view first, so all nineteen fields are
   * non-null from the start.
   */
  private ItemCartFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView cardPaymentButton, @NonNull TextView cardRefundButton,
      @NonNull TextView orgInfoHeaderTextView, @NonNull TextView orgInfoTextView,
      @NonNull TextView paymentTextView, @NonNull FrameLayout rateButton,
      @NonNull LinearLayout root, @NonNull TextView textView7, @NonNull TextView total,
      @NonNull TextView totalNeedPay, @NonNull TextView totalNeedPayTitle,
      @NonNull TextView totalNeedReturnTitle, @NonNull TextView totalPayed,
      @NonNull TextView totalPayedTitle, @NonNull TextView totalTitle, @NonNull TextView totalToPay,
      @NonNull TextView totalToPayTitle) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cardPaymentButton = cardPaymentButton;
    this.cardRefundButton = cardRefundButton;
    this.orgInfoHeaderTextView = orgInfoHeaderTextView;
    this.orgInfoTextView = orgInfoTextView;
    this.paymentTextView = paymentTextView;
    this.rateButton = rateButton;
    this.root = root;
    this.textView7 = textView7;
    this.total = total;
    this.totalNeedPay = totalNeedPay;
    this.totalNeedPayTitle = totalNeedPayTitle;
    this.totalNeedReturnTitle = totalNeedReturnTitle;
    this.totalPayed = totalPayed;
    this.totalPayedTitle = totalPayedTitle;
    this.totalTitle = totalTitle;
    this.totalToPay = totalToPay;
    this.totalToPayTitle = totalToPayTitle;
  }

  /**
   * Narrowed to LinearLayout, so callers can use linear-layout methods on the result directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout parameters are derived from a container, and the view is not
   * attached.
   */
  @NonNull
  public static ItemCartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view layout parameters that fit parent;
    // the explicit addView below performs the attachment and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding always happen together, so a layout file that lacks a required ID
    // fails on first use instead of later.
    return bind(root);
  }

  /**
   * The shared IDs resolve to the same R.id constants as in ItemCartBinding; the search stays
   * inside rootView's own tree, so those constants find this layout's views, not views elsewhere
   * on screen.
   */
  @NonNull
  public static ItemCartFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup leaves this block by break and skips the return; id keeps the value set
    // just before that lookup, and that value is what the exception reports.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.card_payment_button;
      TextView cardPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentButton == null) {
        break missingId;
      }

      id = R.id.card_refund_button;
      TextView cardRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (cardRefundButton == null) {
        break missingId;
      }

      id = R.id.org_info_header_text_view;
      TextView orgInfoHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoHeaderTextView == null) {
        break missingId;
      }

      id = R.id.org_info_text_view;
      TextView orgInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoTextView == null) {
        break missingId;
      }

      id = R.id.payment_text_view;
      TextView paymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.rate_button;
      FrameLayout rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The cast sits between the seventh and eighth lookups, so a wrong top type is reported only
      // when the first seven views are all present.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalNeedPay;
      TextView totalNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (totalNeedPay == null) {
        break missingId;
      }

      id = R.id.totalNeedPayTitle;
      TextView totalNeedPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalNeedPayTitle == null) {
        break missingId;
      }

      id = R.id.totalNeedReturnTitle;
      TextView totalNeedReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalNeedReturnTitle == null) {
        break missingId;
      }

      id = R.id.totalPayed;
      TextView totalPayed = ViewBindings.findChildViewById(rootView, id);
      if (totalPayed == null) {
        break missingId;
      }

      id = R.id.totalPayedTitle;
      TextView totalPayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPayedTitle == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.totalToPay;
      TextView totalToPay = ViewBindings.findChildViewById(rootView, id);
      if (totalToPay == null) {
        break missingId;
      }

      id = R.id.totalToPayTitle;
      TextView totalToPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalToPayTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the argument order matches the
      // constructor parameters one for one.
      return new ItemCartFooterBinding((LinearLayout) rootView, buttonsLayout, cardPaymentButton,
          cardRefundButton, orgInfoHeaderTextView, orgInfoTextView, paymentTextView, rateButton,
          root, textView7, total, totalNeedPay, totalNeedPayTitle, totalNeedReturnTitle,
          totalPayed, totalPayedTitle, totalTitle, totalToPay, totalToPayTitle);
    }
    // The name comes out as "package:type/entry", e.g. "ru.valbelia.spclub:id/totalToPayTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // A tree without buttons_layout, whose lookup runs first, produces a message ending with that
    // ID's resource name, whatever else is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
