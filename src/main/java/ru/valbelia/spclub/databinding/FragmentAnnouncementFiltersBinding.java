/*
 * Binds the fragment_announcement_filters layout, rooted at a ConstraintLayout, and gives callers
 * final references to four required child views of fixed types. The inflate overloads create the
 * tree and pass it to bind. bind resolves check_box_group, filters_accept, filters_back_button and
 * reset_filters in that order and throws a NullPointerException with the resource name of the
 * first absent id. The private constructor runs only when all four are found, so no field is ever
 * null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentAnnouncementFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout; a view with this id but another class throws ClassCastException in
   * bind instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final TextView filtersAccept;

  @NonNull
  public final ImageView filtersBackButton;

  @NonNull
  public final LinearLayout resetFilters;

  private FragmentAnnouncementFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkBoxGroup, @NonNull TextView filtersAccept,
      @NonNull ImageView filtersBackButton, @NonNull LinearLayout resetFilters) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.filtersAccept = filtersAccept;
    this.filtersBackButton = filtersBackButton;
    this.resetFilters = resetFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announcement_filters, parent, false);
    // With a true flag, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.check_box_group;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.filters_accept;
      TextView filtersAccept = ViewBindings.findChildViewById(rootView, id);
      if (filtersAccept == null) {
        break missingId;
      }

      id = R.id.filters_back_button;
      ImageView filtersBackButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersBackButton == null) {
        break missingId;
      }

      id = R.id.reset_filters;
      LinearLayout resetFilters = ViewBindings.findChildViewById(rootView, id);
      if (resetFilters == null) {
        break missingId;
      }

      // Every lookup returned non-null; only the root's type is still checked, by this cast.
      return new FragmentAnnouncementFiltersBinding((ConstraintLayout) rootView, checkBoxGroup,
          filtersAccept, filtersBackButton, resetFilters);
    }
    // Yields a name in package:type/entry form, e.g. "ru.valbelia.spclub:id/reset_filters".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
