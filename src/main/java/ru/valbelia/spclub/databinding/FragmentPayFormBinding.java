/*
 * Holds references into the pay-form layout: a NestedScrollView root and twelve child views. Those
 * are seven TextViews (including the one with id button_bank), a ConstraintLayout, a ProgressBar
 * and three LinearLayouts. inflate creates the tree and passes its root to bind, which resolves
 * every child by id in the order the fields are declared. bind throws on the first child that is
 * absent, so a returned binding always has all twelve fields set. getRoot returns the scroll view
 * that bind was given.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentPayFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView buttonBank;

  @NonNull
  public final TextView payFormButtonTextView;

  @NonNull
  public final ConstraintLayout payFormConstraintLayout;

  @NonNull
  public final ProgressBar payFormProgressBar;

  @NonNull
  public final LinearLayout payTypeLL;

  @NonNull
  public final LinearLayout requisitesLayout;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textPayLabel;

  @NonNull
  public final TextView textPayLabel2;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  @NonNull
  public final TextView totalPriceTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null. Several parameters share the TextView or LinearLayout type, so swapping two
   * arguments would still compile while binding the wrong views.
   */
  private FragmentPayFormBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buttonBank, @NonNull TextView payFormButtonTextView,
      @NonNull ConstraintLayout payFormConstraintLayout, @NonNull ProgressBar payFormProgressBar,
      @NonNull LinearLayout payTypeLL, @NonNull LinearLayout requisitesLayout,
      @NonNull TextView textCaption, @NonNull TextView textPayLabel,
      @NonNull TextView textPayLabel2, @NonNull TextView totalPrice,
      @NonNull LinearLayout totalPriceLayout, @NonNull TextView totalPriceTitle) {
    this.rootView = rootView;
    this.buttonBank = buttonBank;
    this.payFormButtonTextView = payFormButtonTextView;
    this.payFormConstraintLayout = payFormConstraintLayout;
    this.payFormProgressBar = payFormProgressBar;
    this.payTypeLL = payTypeLL;
    this.requisitesLayout = requisitesLayout;
    this.textCaption = textCaption;
    this.textPayLabel = textPayLabel;
    this.textPayLabel2 = textPayLabel2;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalPriceTitle = totalPriceTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the returned view is the
    // layout root. If attachToParent is true, addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pay_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayFormBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and id is overwritten before each one. If
    // text_caption were missing, for example, the first six lookups succeed, the seventh breaks
    // with id equal to R.id.text_caption, and the exception names that view.
    missingId: {
      id = R.id.button_bank;
      TextView buttonBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonBank == null) {
        break missingId;
      }

      id = R.id.pay_form_button_text_view;
      TextView payFormButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (payFormButtonTextView == null) {
        break missingId;
      }

      id = R.id.pay_form_constraint_layout;
      ConstraintLayout payFormConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (payFormConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pay_form_progress_bar;
      ProgressBar payFormProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (payFormProgressBar == null) {
        break missingId;
      }

      id = R.id.payTypeLL;
      LinearLayout payTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLL == null) {
        break missingId;
      }

      id = R.id.requisites_layout;
      LinearLayout requisitesLayout = ViewBindings.findChildViewById(rootView, id);
      if (requisitesLayout == null) {
        break missingId;
      }

      id = R.id.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.text_pay_label;
      TextView textPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPayLabel == null) {
        break missingId;
      }

      id = R.id.text_pay_label2;
      TextView textPayLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textPayLabel2 == null) {
        break missingId;
      }

      // Ids here mix camelCase (totalPrice, totalPriceTitle, payTypeLL) and snake_case
      // (total_price_layout). Each R constant must match the layout exactly, so renaming an id
      // there means changing the matching lookup here.
      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_layout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order; the root is cast to
      // NestedScrollView at this point.
      return new FragmentPayFormBinding((NestedScrollView) rootView, buttonBank,
          payFormButtonTextView, payFormConstraintLayout, payFormProgressBar, payTypeLL,
          requisitesLayout, textCaption, textPayLabel, textPayLabel2, totalPrice, totalPriceLayout,
          totalPriceTitle);
    }
    // Only reached via break, so id is the first missing view's id; the resulting message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
