/*
 * Gives typed access to the toolbar and the list of the fragment_working_time layout. Inflating
 * goes through bind, which finds both children by id before the private constructor runs. A
 * missing child stops construction with a NullPointerException that names its id. Returned
 * bindings hold only final, non-null view references.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * Holds the views of R.layout.fragment_working_time, rooted in a LinearLayout.
 */
public final class FragmentWorkingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar newtoolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind creates instances, so both children have passed their null checks by this point.
   */
  private FragmentWorkingTimeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar newtoolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.newtoolbar = newtoolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_working_time, parent, false);
    // Calling with true and a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // newtoolbar is searched before recycler_view, and the second lookup runs only if the first
      // succeeds.
      id = R.id.newtoolbar;
      Toolbar newtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWorkingTimeBinding((LinearLayout) rootView, newtoolbar, recyclerView);
    }
    // Example: a layout that has recycler_view but lacks newtoolbar breaks out at the first check,
    // so the message names newtoolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
