/*
 * Holds typed references to the views of the item_announcement_header layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called on its own
 * with a root that is already inflated; it finds the chip group under that root and wraps both in
 * a new instance.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.valbelia.spclub.R;

public final class ItemAnnouncementHeaderBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup filtersChipGroup;

  private ItemAnnouncementHeaderBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ChipGroup filtersChipGroup) {
    this.rootView = rootView;
    this.filtersChipGroup = filtersChipGroup;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, which bind needs;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_announcement_header, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.filters_chip_group;
      ChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a HorizontalScrollView.
      return new ItemAnnouncementHeaderBinding((HorizontalScrollView) rootView, filtersChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
