/*
 * Binds the new_attach_item layout, a FrameLayout holding a thumbnail image and a delete button
 * image. inflate creates the tree, and bind looks up delete_btn first, then thumbnail, throwing on
 * the first one that is absent. The private constructor stores the found views, and getRoot hands
 * back the FrameLayout for the caller to place.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class NewAttachItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private NewAttachItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAttachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAttachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by the explicit addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.new_attach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAttachItemBinding bind(@NonNull View rootView) {
    int id;
    // delete_btn is checked before thumbnail, so when both are missing the error names delete_btn.
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NewAttachItemBinding((FrameLayout) rootView, deleteBtn, thumbnail);
    }
    // The error names the first absent id, for example "ru.valbelia.spclub:id/thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
