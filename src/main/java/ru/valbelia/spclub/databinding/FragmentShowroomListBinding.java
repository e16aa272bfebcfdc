/*
 * Binds the showroom list layout, a MaterialCardView root, to its two required children: the
 * LinearLayout emptyView and the RecyclerView showroomsListView. inflate creates the views and
 * passes the root to bind, which checks both ids and throws if either is absent.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.valbelia.spclub.R;

public final class FragmentShowroomListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both children are only found here; which one is visible, and the list's adapter, are not set
   * by this class.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView showroomsListView;

  private FragmentShowroomListBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView showroomsListView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.showroomsListView = showroomsListView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card itself, not the parent, reaches bind and its
    // cast; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_showroom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowroomListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // empty_view is checked before showrooms_list_view, so if both are missing the message names
    // empty_view, in the form package:id/empty_view.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.showrooms_list_view;
      RecyclerView showroomsListView = ViewBindings.findChildViewById(rootView, id);
      if (showroomsListView == null) {
        break missingId;
      }

      return new FragmentShowroomListBinding((MaterialCardView) rootView, emptyView,
          showroomsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
