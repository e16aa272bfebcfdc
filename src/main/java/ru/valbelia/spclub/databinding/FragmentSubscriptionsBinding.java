/*
 * Binds the fragment_subscriptions layout, rooted in a FrameLayout, to an empty-state text, a
 * progress bar and a RecyclerViewEmptySupport list. inflate produces the root and hands it to
 * bind, which looks the three children up in that order and constructs the binding only when all
 * exist, otherwise throwing with the first missing id.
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

public final class FragmentSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  /**
   * Declared as RecyclerViewEmptySupport, so the view under recycler_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  private FragmentSubscriptionsBinding(@NonNull FrameLayout rootView, @NonNull TextView listEmpty,
      @NonNull ProgressBar listProgress, @NonNull RecyclerViewEmptySupport recyclerView) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by a manual addView after detached inflation, keeping bind's
   * argument the layout root; a null parent with true throws.
   */
  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message after the block names the view that was missing.
    int id;
    missingId: {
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

      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSubscriptionsBinding((FrameLayout) rootView, listEmpty, listProgress,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if list_progress is missing, recycler_view is never searched and the message ends
    // with the list_progress resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
