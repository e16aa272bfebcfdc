/*
 * Binds the layout_exo_contoller layout: pause and play image buttons and a LinearLayout holding
 * them, under a root ConstraintLayout. inflate produces the tree and hands it to bind. bind finds
 * exo_pause, then exo_play, then play_layout. It returns a binding only when all three exist;
 * otherwise it throws with the first missing resource name.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class LayoutExoContollerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound by R.id.exo_pause; a view with that ID must be an ImageButton, or the lookup's implicit
   * cast throws ClassCastException.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final LinearLayout playLayout;

  private LayoutExoContollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull LinearLayout playLayout) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.playLayout = playLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoContollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoContollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root, so bind can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_exo_contoller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoContollerBinding bind(@NonNull View rootView) {
    int id;
    // For example, when exo_play is missing, the search stops after exo_pause, and id names
    // exo_play in the exception.
    missingId: {
      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      // Every child reference is non-null here because each null result breaks out before this
      // point.
      return new LayoutExoContollerBinding((ConstraintLayout) rootView, exoPause, exoPlay,
          playLayout);
    }
    // getResourceName is resolved through the root's Resources, the same ones used by the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
