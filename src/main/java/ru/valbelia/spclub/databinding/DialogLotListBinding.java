/*
 * Binds the dialog_lot_list layout, whose RelativeLayout root holds a cancel image and two
 * LinearLayouts, captionLayout and layoutLots. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the three children in order and stops at the first missing one
 * with a NullPointerException naming it. Otherwise it wraps them in a new instance.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class DialogLotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout captionLayout;

  /**
   * Only located here; the binding itself adds nothing to this container.
   */
  @NonNull
  public final LinearLayout layoutLots;

  private DialogLotListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelButton,
      @NonNull LinearLayout captionLayout, @NonNull LinearLayout layoutLots) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.captionLayout = captionLayout;
    this.layoutLots = layoutLots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attaching happens below on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The field cancelButton maps to the id cancel_button; the two names must stay paired when
      // either changes.
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.layoutLots;
      LinearLayout layoutLots = ViewBindings.findChildViewById(rootView, id);
      if (layoutLots == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once all
      // children have been found.
      return new DialogLotListBinding((RelativeLayout) rootView, cancelButton, captionLayout,
          layoutLots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
