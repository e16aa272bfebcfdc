/*
 * Wraps the fragment_actions_dialog layout, whose only bound view is a RecyclerView that is both
 * the root and actionsRv. inflate creates it, attaches it to parent only when asked and passes it
 * to bind, which does no id lookups.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.valbelia.spclub.R;

public final class FragmentActionsDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as getRoot().
   */
  @NonNull
  public final RecyclerView actionsRv;

  private FragmentActionsDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView actionsRv) {
    this.rootView = rootView;
    this.actionsRv = actionsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_actions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionsDialogBinding bind(@NonNull View rootView) {
    // With no findChildViewById calls here, this explicit check is where a null root is rejected,
    // with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView.
    RecyclerView actionsRv = (RecyclerView) rootView;

    return new FragmentActionsDialogBinding((RecyclerView) rootView, actionsRv);
  }
}
