/*
 * Binds the item_timetable layout: four text views for the day, working time and break details,
 * plus the root ConstraintLayout, which is exposed under a second name. inflate creates the tree
 * and passes it to bind. bind searches for the four IDs in a fixed order and takes the root
 * directly. The first lookup that returns null ends binding with an exception naming that ID.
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

public final class ItemTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakTimeTimetable;

  /**
   * This field is distinct from breakTimeTimetable; each is bound from its own ID,
   * R.id.break_timetable versus R.id.break_time_timetable.
   */
  @NonNull
  public final TextView breakTimetable;

  @NonNull
  public final TextView dayOfWeekTimetable;

  /**
   * The same object as rootView, set by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootTimetable;

  @NonNull
  public final TextView workTimeTimetable;

  private ItemTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView breakTimeTimetable, @NonNull TextView breakTimetable,
      @NonNull TextView dayOfWeekTimetable, @NonNull ConstraintLayout rootTimetable,
      @NonNull TextView workTimeTimetable) {
    this.rootView = rootView;
    this.breakTimeTimetable = breakTimeTimetable;
    this.breakTimetable = breakTimetable;
    this.dayOfWeekTimetable = dayOfWeekTimetable;
    this.rootTimetable = rootTimetable;
    this.workTimeTimetable = workTimeTimetable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimetableBinding bind(@NonNull View rootView) {
    int id;
    // For example, if break_time_timetable is found but break_timetable is missing, id equals
    // R.id.break_timetable at the break, and day_of_week_timetable and work_time_timetable are
    // never searched.
    missingId: {
      id = R.id.break_time_timetable;
      TextView breakTimeTimetable = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeTimetable == null) {
        break missingId;
      }

      id = R.id.break_timetable;
      TextView breakTimetable = ViewBindings.findChildViewById(rootView, id);
      if (breakTimetable == null) {
        break missingId;
      }

      id = R.id.day_of_week_timetable;
      TextView dayOfWeekTimetable = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTimetable == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of
      // reaching the missing-ID message.
      ConstraintLayout rootTimetable = (ConstraintLayout) rootView;

      id = R.id.work_time_timetable;
      TextView workTimeTimetable = ViewBindings.findChildViewById(rootView, id);
      if (workTimeTimetable == null) {
        break missingId;
      }

      return new ItemTimetableBinding((ConstraintLayout) rootView, breakTimeTimetable, breakTimetable,
          dayOfWeekTimetable, rootTimetable, workTimeTimetable);
    }
    // Only missing children reach this point; a wrong view type fails earlier, at its cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
