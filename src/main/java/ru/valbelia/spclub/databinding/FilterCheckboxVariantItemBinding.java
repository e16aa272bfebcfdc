/*
 * Wraps the filter_checkbox_variant_item layout, whose LinearLayout root also serves as
 * searchLayout, exposing it together with a checkbox and a count label. inflate builds the tree,
 * optionally attaches it to parent and hands the new root to bind. bind resolves checkBox and
 * text_count by id and throws naming whichever is absent first.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FilterCheckboxVariantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as the root returned by getRoot, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView textCount;

  private FilterCheckboxVariantItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout searchLayout, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.searchLayout = searchLayout;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCheckboxVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCheckboxVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here; attachment happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_checkbox_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCheckboxVariantItemBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // No lookup: the root itself is used, so this field can never trigger the missing-view
      // error.
      LinearLayout searchLayout = (LinearLayout) rootView;

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      return new FilterCheckboxVariantItemBinding((LinearLayout) rootView, checkBox, searchLayout,
          textCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
