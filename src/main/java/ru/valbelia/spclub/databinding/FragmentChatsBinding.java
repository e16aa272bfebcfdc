/*
 * Maps fragment_chats to typed references. bind resolves four children by id under a
 * CoordinatorLayout root, and the private constructor stores them. inflate is one entry point: it
 * creates the view tree and passes the root to bind. bind also accepts an already inflated view.
 * Any absent id stops bind with a NullPointerException naming it.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_chats, rooted in a CoordinatorLayout.
 */
public final class FragmentChatsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A view under chatsRV that is not a RecyclerViewEmptySupport fails with ClassCastException
   * during bind, not with the missing-view exception.
   */
  @NonNull
  public final RecyclerViewEmptySupport chatsRV;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final Toolbar newtoolbar;

  private FragmentChatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerViewEmptySupport chatsRV,
      @NonNull TextView listEmpty, @NonNull ProgressBar listProgress, @NonNull Toolbar newtoolbar) {
    this.rootView = rootView;
    this.chatsRV = chatsRV;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.newtoolbar = newtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // Lookups run in this order. For example, if list_progress and newtoolbar are both missing,
      // id stops at R.id.list_progress and that id is reported.
      id = R.id.chatsRV;
      RecyclerViewEmptySupport chatsRV = ViewBindings.findChildViewById(rootView, id);
      if (chatsRV == null) {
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

      id = R.id.newtoolbar;
      Toolbar newtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentChatsBinding((CoordinatorLayout) rootView, chatsRV,
          listEmpty, listProgress, newtoolbar);
    }
    // Reached only through a break. id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
