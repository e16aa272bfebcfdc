/*
 * Holds typed references to the views of the count_dialog_content layout: a title text, an edit
 * field, minus and plus image buttons, and OK and cancel buttons under a LinearLayout root. Either
 * inflate overload builds the view tree and hands it to bind. bind can also be called on a tree
 * inflated elsewhere; it looks up each child by id and creates the instance only when all six are
 * found. Callers reach the children through the public final fields and the root through getRoot.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class CountDialogContentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same view passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton minusBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageButton plusBtn;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, after every child reference has been found
   * non-null.
   */
  private CountDialogContentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText editText, @NonNull ImageButton minusBtn, @NonNull Button okBtn,
      @NonNull ImageButton plusBtn, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editText = editText;
    this.minusBtn = minusBtn;
    this.okBtn = okBtn;
    this.plusBtn = plusBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and its layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are created for it; inflate itself
    // never attaches. When attachToParent is true, parent must be non-null or addView below fails.
    View root = inflater.inflate(R.layout.count_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDialogContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // view that was missing; running to the end of the block returns instead.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      ImageButton minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageButton plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CountDialogContentBinding((LinearLayout) rootView, cancelBtn, editText, minusBtn,
          okBtn, plusBtn, titleTV);
    }
    // Example: if only editText is absent, id still equals R.id.editText at the break, so the
    // message ends with the entry name editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
