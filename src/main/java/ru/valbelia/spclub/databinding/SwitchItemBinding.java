/*
 * Binds the switch_item layout: two images are found by ID, and the ConstraintLayout root serves
 * both as getRoot() and as containerSwitchItem. Both inflate overloads inflate the layout and pass
 * it to bind. bind returns a binding only when both images exist and the root has the expected
 * type.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backItem;

  /**
   * This is the same object as the root, filled in bind by casting rootView with no ID lookup.
   */
  @NonNull
  public final ConstraintLayout containerSwitchItem;

  @NonNull
  public final ImageView toItem;

  private SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backItem,
      @NonNull ConstraintLayout containerSwitchItem, @NonNull ImageView toItem) {
    this.rootView = rootView;
    this.backItem = backItem;
    this.containerSwitchItem = containerSwitchItem;
    this.toItem = toItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_item;
      ImageView backItem = ViewBindings.findChildViewById(rootView, id);
      if (backItem == null) {
        break missingId;
      }

      // This step cannot break out, but it throws ClassCastException, before toItem is checked, if
      // the root is not a ConstraintLayout.
      ConstraintLayout containerSwitchItem = (ConstraintLayout) rootView;

      id = R.id.to_item;
      ImageView toItem = ViewBindings.findChildViewById(rootView, id);
      if (toItem == null) {
        break missingId;
      }

      return new SwitchItemBinding((ConstraintLayout) rootView, backItem, containerSwitchItem,
          toItem);
    }
    // If backItem exists and toItem does not, id still equals R.id.to_item, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
