/*
 * Binds the dialog_empty_delivery layout: an icon, a title, a second text view and an OK control,
 * under a LinearLayout root. Creation goes through inflate and then bind, or through bind alone on
 * an existing tree. bind collects the four children in a fixed order, builds the instance only
 * after all are found, and throws on the first absent one.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class DialogEmptyDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as TextView, not Button, so the layout element with this id must be a TextView or a
   * subclass such as Button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView titleTV;

  private DialogEmptyDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView okBtn, @NonNull TextView textView20, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.icon = icon;
    this.okBtn = okBtn;
    this.textView20 = textView20;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmptyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmptyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_empty_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmptyDeliveryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order icon, okBtn, textView20, titleTV decides which id appears in the error when more
      // than one is missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after every child lookup has succeeded.
      return new DialogEmptyDeliveryBinding((LinearLayout) rootView, icon, okBtn, textView20,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
