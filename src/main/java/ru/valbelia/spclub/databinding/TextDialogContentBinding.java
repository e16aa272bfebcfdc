/*
 * Binds the text_dialog_content layout's two buttons, edit field and title to typed fields under a
 * LinearLayout root. Callers either inflate it through one of the two inflate overloads, which
 * both delegate to bind, or bind a view they already have. bind checks all four IDs before
 * constructing the object, so a returned binding never carries a null view.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class TextDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, once all four views have been found.
   */
  private TextDialogContentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText editText, @NonNull Button okBtn, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editText = editText;
    this.okBtn = okBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The explicit addView attaches it, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.text_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextDialogContentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // The generic lookup is cast to Button on assignment. A view with this ID of an unrelated
      // class raises ClassCastException instead of the missing-view path.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new TextDialogContentBinding((LinearLayout) rootView, cancelBtn, editText, okBtn,
          titleTV);
    }
    // id is left at the failing lookup. For example, if cancelBtn and editText are found but okBtn
    // is not, the message names the okBtn resource and titleTV is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
