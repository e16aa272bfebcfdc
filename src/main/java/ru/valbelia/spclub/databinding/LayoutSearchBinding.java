/*
 * Binds the search bar layout, exposing its clear and search buttons, text field and progress bar
 * as typed fields. inflate builds R.layout.layout_search and hands the root to bind. bind checks
 * the four child ids in turn and throws, naming the first one missing. searchLayout is not looked
 * up: it is the root itself, so it and getRoot return the same LinearLayout.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout searchLayout;

  private LayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClear,
      @NonNull ImageView buttonSearch, @NonNull EditText editTextSearch,
      @NonNull ProgressBar progress, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.progress = progress;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; it is added by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // If button_clear and progress are both absent, the chain stops at button_clear and reports
    // that id.
    missingId: {
      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root doubles as searchLayout rather than being found by id, so this reference cannot
      // be missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout searchLayout = (LinearLayout) rootView;

      return new LayoutSearchBinding((LinearLayout) rootView, buttonClear, buttonSearch,
          editTextSearch, progress, searchLayout);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
