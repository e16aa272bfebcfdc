/*
 * Binds the fragment_storage_timetable layout, a ConstraintLayout root holding one RecyclerView,
 * so the list is reachable as a field; inflate passes the new root to bind, which requires the
 * timetable_recycler child and throws naming it if absent.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentStorageTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound; its presence is the sole condition bind checks before building the
   * binding.
   */
  @NonNull
  public final RecyclerView timetableRecycler;

  private FragmentStorageTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView timetableRecycler) {
    this.rootView = rootView;
    this.timetableRecycler = timetableRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent afterwards instead of letting the inflater attach it, so bind receives
   * the layout root; true with a null parent throws.
   */
  @NonNull
  public static FragmentStorageTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageTimetableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.timetable_recycler;
      RecyclerView timetableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timetableRecycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // after the lookup succeeds.
      return new FragmentStorageTimetableBinding((ConstraintLayout) rootView, timetableRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
