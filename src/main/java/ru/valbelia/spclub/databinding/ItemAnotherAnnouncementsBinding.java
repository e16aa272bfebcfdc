/*
 * Binds the item_another_announcements layout to a RecyclerView field and a ProgressBar field
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves
 * another_recycler_view first and list_progress second, and fails on the first one that is absent.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemAnotherAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView anotherRecyclerView;

  /**
   * ItemAnotherNewsBinding uses the same list_progress id. Each binding searches only under its
   * own root, so the two lookups do not clash.
   */
  @NonNull
  public final ProgressBar listProgress;

  private ItemAnotherAnnouncementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView anotherRecyclerView, @NonNull ProgressBar listProgress) {
    this.rootView = rootView;
    this.anotherRecyclerView = anotherRecyclerView;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnotherAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnotherAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching, when asked, is done by addView below, so
    // the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.item_another_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnotherAnnouncementsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.another_recycler_view;
      RecyclerView anotherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anotherRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      // Example: if both lookups succeed but the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the NullPointerException used for missing ids.
      return new ItemAnotherAnnouncementsBinding((ConstraintLayout) rootView, anotherRecyclerView,
          listProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
