/*
 * Binds the sorting-variants layout, exposing its cancel button, divider, radio group and title as
 * typed fields. inflate builds R.layout.layout_sorting_variants and passes the root to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 * Callers reach the options through radiogroup.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class LayoutSortingVariantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Typed as plain View, so the layout's divider element may be of any view class without breaking
   * the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView textTitle;

  private LayoutSortingVariantsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull View divider, @NonNull RadioGroup radiogroup,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.radiogroup = radiogroup;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortingVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortingVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the layout root; with attachToParent true, the
    // parent argument must be non-null.
    View root = inflater.inflate(R.layout.layout_sorting_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortingVariantsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Checked in the order cancel_button, divider, radiogroup, textTitle; only the first missing
    // id appears in the error.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // RadioGroup fails with ClassCastException rather than the missing-view message.
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, matching the type that getRoot
      // declares.
      return new LayoutSortingVariantsBinding((RelativeLayout) rootView, cancelButton, divider,
          radiogroup, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
