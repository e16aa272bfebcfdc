/*
 * Binds the button_pay_card layout: a FrameLayout root containing two text views for title and
 * caption, a label, two images, a RelativeLayout and a spoiler LinearLayout. inflate creates the
 * view tree and passes its root to bind. bind resolves seven children by id in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException that names the
 * first missing view.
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

public final class ButtonPayCardBinding implements ViewBinding {
  /**
   * Top-level FrameLayout. Unlike some layouts, none of the public fields refer to this root.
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

  /**
   * Private, so the only way to get an instance is through bind or inflate, after all seven
   * children were found.
   */
  private ButtonPayCardBinding(@NonNull FrameLayout rootView, @NonNull TextView helpTitle,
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

  /**
   * Inflates with no container, so the root has no parent layout params and stays unattached.
   */
  @NonNull
  public static ButtonPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then attaches manually when requested, so bind receives the
   * card's own root and not the parent. A null parent combined with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static ButtonPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow this order: helpTitle, imageView12, imageView20, relative_layout,
   * spoiler_layout, text_caption, textLabel. For example, if the first four exist but
   * spoiler_layout does not, id is R.id.spoiler_layout when the block exits. The root must be a
   * FrameLayout for the final cast.
   */
  @NonNull
  public static ButtonPayCardBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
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

      // Only reached after all seven lookups returned non-null views.
      return new ButtonPayCardBinding((FrameLayout) rootView, helpTitle, imageView12, imageView20,
          relativeLayout, spoilerLayout, textCaption, textLabel);
    }
    // getResourceName turns the int id into a readable name such as
    // "ru.valbelia.spclub:id/text_caption" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
