/*
 * Binds the item_working_time layout: four text views for the day, working time and break details,
 * a divider view, and the root ConstraintLayout. inflate builds the tree and finishes in bind.
 * bind looks up all five children in order, break time first and working time last. It returns
 * only when every lookup succeeds; otherwise it throws, naming the first missing resource.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemWorkingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakTimeView;

  @NonNull
  public final TextView breakView;

  @NonNull
  public final TextView dayOfWeekView;

  /**
   * Typed as plain View, so any view class under R.id.divider is accepted, while the TextView
   * fields throw ClassCastException if their IDs point to other view types.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView workingTimeView;

  private ItemWorkingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView breakTimeView, @NonNull TextView breakView,
      @NonNull TextView dayOfWeekView, @NonNull View divider, @NonNull TextView workingTimeView) {
    this.rootView = rootView;
    this.breakTimeView = breakTimeView;
    this.breakView = breakView;
    this.dayOfWeekView = dayOfWeekView;
    this.divider = divider;
    this.workingTimeView = workingTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_working_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, which keeps the error message matched to
    // the lookup that failed.
    missingId: {
      id = R.id.break_time_view;
      TextView breakTimeView = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeView == null) {
        break missingId;
      }

      id = R.id.break_view;
      TextView breakView = ViewBindings.findChildViewById(rootView, id);
      if (breakView == null) {
        break missingId;
      }

      id = R.id.day_of_week_view;
      TextView dayOfWeekView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekView == null) {
        break missingId;
      }

      id = R.id.divider;
      // The target type View needs no narrowing, so this lookup can fail only by returning null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.working_time_view;
      TextView workingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeView == null) {
        break missingId;
      }

      // Unlike the other ConstraintLayout items, this one has no second field aliasing the root;
      // it is available only through getRoot.
      return new ItemWorkingTimeBinding((ConstraintLayout) rootView, breakTimeView, breakView,
          dayOfWeekView, divider, workingTimeView);
    }
    // For example, if every view but working_time_view is present, the message ends with
    // id/working_time_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
