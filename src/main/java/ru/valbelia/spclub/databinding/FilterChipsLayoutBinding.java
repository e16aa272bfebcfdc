/*
 * Binds the filter_chips_layout layout, whose LinearLayout root doubles as variantsLayout, to a
 * ChipGroup found inside it. inflate creates the tree, attaches it to parent if asked and calls
 * bind. bind fails with a NullPointerException naming chip_group when that view is absent, and
 * otherwise returns a binding whose two LinearLayout references are the same object.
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

import com.google.android.material.chip.ChipGroup;

import ru.valbelia.spclub.R;

public final class FilterChipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Same object as getRoot(); bind takes it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout variantsLayout;

  private FilterChipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout variantsLayout) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.variantsLayout = variantsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.filter_chips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipsLayoutBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The root is reused directly, so only chip_group can make bind fail.
      LinearLayout variantsLayout = (LinearLayout) rootView;

      return new FilterChipsLayoutBinding((LinearLayout) rootView, chipGroup, variantsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
