/*
 * Binds the fragment_announcement layout, whose root is a RelativeLayout, and exposes a nested
 * toolbar binding, a progress bar and a RecyclerView. The inflate overloads build the tree and end
 * in bind. bind checks include, list_progress and recycler_view in that order and throws a
 * NullPointerException naming the first id it cannot find. Only a fully resolved tree reaches the
 * private constructor.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built in bind from the view with id include, so the toolbar's own views are reached through
   * this nested binding.
   */
  @NonNull
  public final NewtoolbarBinding include;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull NewtoolbarBinding include, @NonNull ProgressBar listProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.include = include;
    this.listProgress = listProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is made as soon as its container is found, before list_progress is
      // checked.
      NewtoolbarBinding binding_include = NewtoolbarBinding.bind(include);

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // three lookups have succeeded.
      return new FragmentAnnouncementBinding((RelativeLayout) rootView, binding_include,
          listProgress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
