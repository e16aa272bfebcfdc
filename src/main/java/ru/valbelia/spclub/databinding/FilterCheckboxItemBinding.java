/*
 * Holds typed references to the filter_checkbox_item layout's LinearLayout root and its two
 * required children. Either inflate overload builds the view tree and passes it to bind, which
 * finds divider and variantsLayout by id and throws naming the first one absent.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FilterCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout variantsLayout;

  private FilterCheckboxItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout variantsLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.variantsLayout = variantsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The view is added
    // separately below, so bind always receives the new root rather than parent, and passing true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.filter_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCheckboxItemBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.variantsLayout;
      LinearLayout variantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantsLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FilterCheckboxItemBinding((LinearLayout) rootView, divider, variantsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
