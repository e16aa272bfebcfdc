/*
 * Holds direct references to the views of the message_attach_item layout, whose root is a
 * LinearLayout, so callers can reach them without repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up five child ids in a fixed order and
 * either returns a binding or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only place an instance is created, and all reference fields are final,
 * so a binding never changes which views it points at.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class MessageAttachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachOtherLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives only non-null views, because bind leaves its block before this call as soon as any
   * lookup comes back empty.
   */
  private MessageAttachItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachOtherLayout, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull CardView imageCard, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachOtherLayout = attachOtherLayout;
    this.icon = icon;
    this.image = image;
    this.imageCard = imageCard;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAttachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that match the parent's type, but the
   * inflate call never attaches; the view is added here only when attachToParent is true,
   * otherwise the caller must add getRoot() itself.
   */
  @NonNull
  public static MessageAttachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_attach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAttachItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // message below reports that id rather than a later one.
    missingId: {
      id = R.id.attach_other_layout;
      LinearLayout attachOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachOtherLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new MessageAttachItemBinding((LinearLayout) rootView, attachOtherLayout, icon, image,
          imageCard, titleTv);
    }
    // Reached only through a break; getResourceName turns the failing integer id back into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
