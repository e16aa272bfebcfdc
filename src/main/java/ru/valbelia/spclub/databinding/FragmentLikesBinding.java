/*
 * Holds the three required children of the likes layout, a RecyclerViewEmptySupport, a TextView
 * and a ProgressBar, under a FrameLayout root. inflate produces the tree and passes its root to
 * bind. bind checks catalogRV, list_empty and list_progress in that order and throws a
 * NullPointerException naming the first missing ID. Otherwise it returns a binding whose final
 * fields stay tied to that tree.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class FragmentLikesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewEmptySupport catalogRV;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  /**
   * Private, so every instance comes from bind with all three views already checked against null.
   */
  private FragmentLikesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewEmptySupport catalogRV, @NonNull TextView listEmpty,
      @NonNull ProgressBar listProgress) {
    this.rootView = rootView;
    this.catalogRV = catalogRV;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout's own FrameLayout; attaching is
   * done by addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Example: if catalogRV is found but list_empty is not, the block exits with id equal to
      // R.id.list_empty, and list_progress is never searched.
      id = R.id.catalogRV;
      RecyclerViewEmptySupport catalogRV = ViewBindings.findChildViewById(rootView, id);
      if (catalogRV == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentLikesBinding((FrameLayout) rootView, catalogRV, listEmpty, listProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
