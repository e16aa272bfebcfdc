/*
 * Holds typed references to the seven required child views of the button_qr_code layout, whose
 * root must be a FrameLayout. Callers either use one of the two inflate methods, which build the
 * view tree and pass it on, or call bind with a tree they already have, and every route ends in
 * bind. bind checks each child id in a fixed order and throws on the first one it cannot find, so
 * an instance exists only when all seven views were found. The fields are final and are never
 * reassigned.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ButtonQrCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout spoilerLayout;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textLabel;

  private ButtonQrCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView helpTitle,
      @NonNull ImageView imageView12, @NonNull ImageView imageView20,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout spoilerLayout,
      @NonNull TextView textCaption, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.helpTitle = helpTitle;
    this.imageView12 = imageView12;
    this.imageView20 = imageView20;
    this.relativeLayout = relativeLayout;
    this.spoilerLayout = spoilerLayout;
    this.textCaption = textCaption;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so no container supplies layout parameters for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself rather than parent, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.button_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id holding the first missing view,
    // and views later in the order are never checked.
    missingId: {
      id = R.id.helpTitle;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.spoiler_layout;
      LinearLayout spoilerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spoilerLayout == null) {
        break missingId;
      }

      id = R.id.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new ButtonQrCodeBinding((FrameLayout) rootView, helpTitle, imageView12, imageView20,
          relativeLayout, spoilerLayout, textCaption, textLabel);
    }
    // Converts the numeric id into a readable name such as "ru.valbelia.spclub:id/helpTitle", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
