/*
 * Binds the showrooms screen layout, whose root is a CoordinatorLayout, to a FrameLayout named
 * bottomSheetLayout and a MapKit MapView. Instances come only from bind, reached directly or
 * through inflate. It throws NullPointerException naming the first of the two ids it cannot find.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.valbelia.spclub.R;

public final class FragmentShowroomsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  /**
   * The MapView is only located here; nothing in this class starts, stops or configures it.
   */
  @NonNull
  public final MapView mapView;

  private FragmentShowroomsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetLayout, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the CoordinatorLayout itself; the parent, when
    // given, only supplies LayoutParams, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.fragment_showrooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowroomsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottom_sheet_layout is checked before map_view, so it is the one reported when both are
      // absent.
      id = R.id.bottom_sheet_layout;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentShowroomsBinding((CoordinatorLayout) rootView, bottomSheetLayout, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
