/*
 * Gives typed access to the RecyclerView and ProgressBar of the item_another_news layout. inflate
 * produces a detached root, adds it to parent only on request, and passes it to bind. bind checks
 * another_news_recycler_view, then list_progress, and throws NullPointerException naming the first
 * one absent.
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

public final class ItemAnotherNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView anotherNewsRecyclerView;

  @NonNull
  public final ProgressBar listProgress;

  private ItemAnotherNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView anotherNewsRecyclerView, @NonNull ProgressBar listProgress) {
    this.rootView = rootView;
    this.anotherNewsRecyclerView = anotherNewsRecyclerView;
    this.listProgress = listProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnotherNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnotherNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_another_news, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnotherNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.another_news_recycler_view;
      RecyclerView anotherNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anotherNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      return new ItemAnotherNewsBinding((ConstraintLayout) rootView, anotherNewsRecyclerView,
          listProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name. For example, it names
    // list_progress when only the RecyclerView was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
