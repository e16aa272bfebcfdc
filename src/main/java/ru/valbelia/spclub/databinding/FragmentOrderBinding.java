/*
 * Gives typed access to the fragment_order layout: an empty-state text, a progress bar, a toolbar
 * and a list. The inflate overloads create the views and delegate to bind. bind searches the four
 * ids in order and constructs the binding only when all are present; otherwise it throws naming
 * the first missing one. Every field is final and non-null once an instance exists.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_order, rooted in a LinearLayout.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final Toolbar newtoolbar;

  /**
   * Same recycler_view id as in FragmentNewsBinding, but typed RecyclerViewEmptySupport, so the
   * view in this layout must be of that class or the cast in bind fails.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  /**
   * Private; bind is its only caller, and only with checked views.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView listEmpty,
      @NonNull ProgressBar listProgress, @NonNull Toolbar newtoolbar,
      @NonNull RecyclerViewEmptySupport recyclerView) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.newtoolbar = newtoolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // list_empty is checked first, so it is the one reported when several ids are missing at
      // once.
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

      id = R.id.newtoolbar;
      Toolbar newtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic result is cast to RecyclerViewEmptySupport at this assignment, so a plain
      // RecyclerView here throws ClassCastException.
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root must be a
      // LinearLayout.
      return new FragmentOrderBinding((LinearLayout) rootView, listEmpty, listProgress, newtoolbar,
          recyclerView);
    }
    // Example: if list_empty and list_progress exist but newtoolbar does not, the message names
    // newtoolbar and recycler_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
