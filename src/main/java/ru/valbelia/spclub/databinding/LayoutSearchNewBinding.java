/*
 * Binds the newer search layout's back button, clear button and text field to typed fields.
 * inflate builds R.layout.layout_search_new and defers to bind. bind resolves the three children
 * by id and throws, naming the first id not found. searchLayoutNew is the root ConstraintLayout
 * itself, the same object getRoot returns.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class LayoutSearchNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButtonNew;

  @NonNull
  public final ImageView buttonClearNew;

  @NonNull
  public final EditText editTextSearchNew;

  @NonNull
  public final ConstraintLayout searchLayoutNew;

  private LayoutSearchNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButtonNew, @NonNull ImageView buttonClearNew,
      @NonNull EditText editTextSearchNew, @NonNull ConstraintLayout searchLayoutNew) {
    this.rootView = rootView;
    this.backButtonNew = backButtonNew;
    this.buttonClearNew = buttonClearNew;
    this.editTextSearchNew = editTextSearchNew;
    this.searchLayoutNew = searchLayoutNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Ids are checked in the order back_button_new, buttonClearNew, editTextSearchNew, and each
    // R.id name must match the layout's id spelling exactly, mixed casing included.
    missingId: {
      id = R.id.back_button_new;
      Button backButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (backButtonNew == null) {
        break missingId;
      }

      id = R.id.buttonClearNew;
      ImageView buttonClearNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearNew == null) {
        break missingId;
      }

      id = R.id.editTextSearchNew;
      EditText editTextSearchNew = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchNew == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so the only failure here is a ClassCastException
      // when the root is not a ConstraintLayout.
      ConstraintLayout searchLayoutNew = (ConstraintLayout) rootView;

      return new LayoutSearchNewBinding((ConstraintLayout) rootView, backButtonNew, buttonClearNew,
          editTextSearchNew, searchLayoutNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
