/*
 * Gives typed access to the filter_sortinggroup_item layout: a LinearLayout root with six required
 * descendants. Alongside a RadioGroup it uses the same arrow, divider, label, labelLayout and
 * variantsLayout ids as the checkbox group item. inflate builds the tree, optionally attaches it
 * and passes it to bind, which checks the six ids in order and throws naming the first one not
 * found.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FilterSortinggroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labelLayout;

  /**
   * Typed as RadioGroup, so if the radioGroup id belongs to another view class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout variantsLayout;

  private FilterSortinggroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull View divider, @NonNull TextView label, @NonNull LinearLayout labelLayout,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout variantsLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.label = label;
    this.labelLayout = labelLayout;
    this.radioGroup = radioGroup;
    this.variantsLayout = variantsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortinggroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSortinggroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached and then attached by hand, so the binding's root is the item itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.filter_sortinggroup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSortinggroupItemBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    // For example, with arrow, divider, label and labelLayout present but radioGroup absent, the
    // break leaves id at R.id.radioGroup and variantsLayout is never looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.variantsLayout;
      LinearLayout variantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantsLayout == null) {
        break missingId;
      }

      return new FilterSortinggroupItemBinding((LinearLayout) rootView, arrow, divider, label,
          labelLayout, radioGroup, variantsLayout);
    }
    // Converts the numeric id to its resource name for the message; only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
