/*
 * Gives typed access to an empty-state text, a progress view, a toolbar and a
 * RecyclerViewEmptySupport list in fragment_notifications. The inflate overloads create the tree
 * and delegate to bind. bind checks four ids in order and either builds the binding or throws
 * naming the first absent one. Because the constructor is private, every field of a returned
 * binding is set and non-null.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_notifications, rooted in a LinearLayout.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmpty;

  /**
   * Declared as plain View, so any widget class carrying list_progress in this layout is accepted,
   * and callers get only View methods on it.
   */
  @NonNull
  public final View listProgress;

  @NonNull
  public final Toolbar newtoolbar;

  /**
   * Uses the project's RecyclerViewEmptySupport list type rather than a plain RecyclerView.
   */
  @NonNull
  public final RecyclerViewEmptySupport notifysRV;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView listEmpty,
      @NonNull View listProgress, @NonNull Toolbar newtoolbar,
      @NonNull RecyclerViewEmptySupport notifysRV) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.newtoolbar = newtoolbar;
    this.notifysRV = notifysRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, so the caller must attach it before it shows on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // The search order is list_empty, list_progress, newtoolbar, notifysRV, so a missing
      // list_empty is reported even if later ids are also absent.
      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_progress;
      View listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.newtoolbar;
      Toolbar newtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar == null) {
        break missingId;
      }

      id = R.id.notifysRV;
      // The generic result is cast to RecyclerViewEmptySupport at this assignment, so a view of
      // another class under notifysRV throws ClassCastException.
      RecyclerViewEmptySupport notifysRV = ViewBindings.findChildViewById(rootView, id);
      if (notifysRV == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all four children exist.
      return new FragmentNotificationsBinding((LinearLayout) rootView, listEmpty, listProgress,
          newtoolbar, notifysRV);
    }
    // Example: with list_empty absent, id still holds R.id.list_empty, and the message names that
    // entry without searching the other three ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
