/*
 * Gives typed access to the chat_item layout: title and description texts, icon, online indicator,
 * a plain layout view, date and read-status text, plus the ConstraintLayout root exposed again as
 * layoutRoot. Inflation goes through bind, which resolves the seven child ids one by one in a
 * fixed order. A lookup that returns null stops the sequence, and its id names the missing view in
 * the thrown exception. A layout change that drops or renames one of these ids therefore fails at
 * bind time rather than later.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatDescriptionTextView;

  @NonNull
  public final TextView chatTitleTextView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageIsOnline;

  /**
   * Typed only as View, so any widget class carrying the layout id satisfies the lookup.
   */
  @NonNull
  public final View layout;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView textIsRead;

  private ChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatDescriptionTextView, @NonNull TextView chatTitleTextView,
      @NonNull ImageView icon, @NonNull ImageView imageIsOnline, @NonNull View layout,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView messageDate,
      @NonNull TextView textIsRead) {
    this.rootView = rootView;
    this.chatDescriptionTextView = chatDescriptionTextView;
    this.chatTitleTextView = chatTitleTextView;
    this.icon = icon;
    this.imageIsOnline = imageIsOnline;
    this.layout = layout;
    this.layoutRoot = layoutRoot;
    this.messageDate = messageDate;
    this.textIsRead = textIsRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true the explicit
    // addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.chat_description_text_view;
      TextView chatDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.chat_title_text_view;
      TextView chatTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both imageIsOnline and messageDate are
      // missing, only imageIsOnline is named.
      id = R.id.imageIsOnline;
      ImageView imageIsOnline = ViewBindings.findChildViewById(rootView, id);
      if (imageIsOnline == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Taken from the root cast rather than a lookup, so it cannot fail as missing and leaves id
      // unchanged.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.textIsRead;
      TextView textIsRead = ViewBindings.findChildViewById(rootView, id);
      if (textIsRead == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new ChatItemBinding((ConstraintLayout) rootView, chatDescriptionTextView,
          chatTitleTextView, icon, imageIsOnline, layout, layoutRoot, messageDate, textIsRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
