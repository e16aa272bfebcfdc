/*
 * Gives typed access to the eight controls of the layout_order_additional_saving layout: a save
 * button, a cancel image, a checkbox and its container, an edit text and three text views. The
 * inflate overloads create the tree and call bind, which resolves all eight ids in a fixed order.
 * The private constructor runs only when every lookup succeeds, so each field of a binding is
 * non-null. A missing view stops binding with a NullPointerException naming the first absent id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * Holds the views of R.layout.layout_order_additional_saving, rooted in a LinearLayout.
 */
public final class LayoutOrderAdditionalSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView cancelButton;

  /**
   * Found by its own id from the root, not through checkBoxLayout, so it is located the same way
   * whether or not it sits inside that container.
   */
  @NonNull
  public final CheckBox checkBoxAccept;

  /**
   * A nested LinearLayout held as its own field, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final EditText editTextAccept;

  @NonNull
  public final TextView textBlock2;

  @NonNull
  public final TextView textBlock3;

  @NonNull
  public final TextView textCheckBox;

  /**
   * Nine non-null references, all supplied by bind after its checks.
   */
  private LayoutOrderAdditionalSavingBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSave, @NonNull ImageView cancelButton, @NonNull CheckBox checkBoxAccept,
      @NonNull LinearLayout checkBoxLayout, @NonNull EditText editTextAccept,
      @NonNull TextView textBlock2, @NonNull TextView textBlock3, @NonNull TextView textCheckBox) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.cancelButton = cancelButton;
    this.checkBoxAccept = checkBoxAccept;
    this.checkBoxLayout = checkBoxLayout;
    this.editTextAccept = editTextAccept;
    this.textBlock2 = textBlock2;
    this.textBlock3 = textBlock3;
    this.textCheckBox = textCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAdditionalSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAdditionalSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.layout_order_additional_saving, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAdditionalSavingBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // Lookups go in field-name order from button_save to text_check_box, and each runs only if
      // all earlier ones succeeded.
      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box_accept;
      // The generic lookup is cast to CheckBox at this assignment, so a view of another class
      // under this id throws ClassCastException.
      CheckBox checkBoxAccept = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAccept == null) {
        break missingId;
      }

      id = R.id.check_box_layout;
      // Each id is searched from rootView, so the nesting between views does not change the
      // lookup.
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_accept;
      EditText editTextAccept = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccept == null) {
        break missingId;
      }

      id = R.id.text_block2;
      TextView textBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (textBlock2 == null) {
        break missingId;
      }

      id = R.id.text_block3;
      TextView textBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (textBlock3 == null) {
        break missingId;
      }

      id = R.id.text_check_box;
      TextView textCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (textCheckBox == null) {
        break missingId;
      }

      // Reached after eight successful lookups; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutOrderAdditionalSavingBinding((LinearLayout) rootView, buttonSave,
          cancelButton, checkBoxAccept, checkBoxLayout, editTextAccept, textBlock2, textBlock3,
          textCheckBox);
    }
    // Example: if text_block3 is absent, the first six lookups succeed, the seventh breaks out,
    // text_check_box is never searched, and the message names text_block3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
