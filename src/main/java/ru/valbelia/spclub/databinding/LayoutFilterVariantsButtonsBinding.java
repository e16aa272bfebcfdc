/*
 * Binds the layout_filter_variants_buttons layout: apply and clear text views, a count text, and
 * the root LinearLayout, which is exposed a second time as buttons. inflate creates the row and
 * passes its root to bind. bind looks up apply, clear and the count in that order, and takes
 * buttons from the root without any search. It throws, naming the first missing ID, whenever a
 * lookup fails.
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

public final class LayoutFilterVariantsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView buttonClear;

  /**
   * Refers to the root LinearLayout, the same object as rootView and getRoot, not a child view.
   */
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView textLotsCount;

  private LayoutFilterVariantsButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonApply, @NonNull TextView buttonClear, @NonNull LinearLayout buttons,
      @NonNull TextView textLotsCount) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonClear = buttonClear;
    this.buttons = buttons;
    this.textLotsCount = textLotsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterVariantsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterVariantsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_filter_variants_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterVariantsButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view under R.id.button_apply must be a TextView, or the implicit generic cast throws
      // ClassCastException before the null check runs.
      id = R.id.button_apply;
      TextView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_clear;
      TextView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      // No ID lookup is needed here, so id keeps R.id.button_clear; this step cannot trigger the
      // missing-view path.
      LinearLayout buttons = (LinearLayout) rootView;

      id = R.id.textLotsCount;
      TextView textLotsCount = ViewBindings.findChildViewById(rootView, id);
      if (textLotsCount == null) {
        break missingId;
      }

      return new LayoutFilterVariantsButtonsBinding((LinearLayout) rootView, buttonApply,
          buttonClear, buttons, textLotsCount);
    }
    // For example, if only textLotsCount is missing, id equals R.id.textLotsCount, and the message
    // ends with id/textLotsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
