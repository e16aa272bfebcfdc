/*
 * Binds the chat_message layout, whose ConstraintLayout root holds an attachments container,
 * author, time and title texts, four numbered image slots, a logo image, an attachment list and a
 * more text. bind looks up the eleven child ids in declaration order and, on the first miss,
 * throws a NullPointerException naming that id; otherwise it builds a binding whose fields never
 * change. The root is exposed twice, as the private rootView returned by getRoot and as the public
 * linearLayout8, so both refer to one object. Both inflate overloads funnel into bind and share
 * its checks.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsLayout;

  @NonNull
  public final TextView chatMessCreatedAuthor;

  @NonNull
  public final TextView chatMessCreatedTextView;

  @NonNull
  public final TextView chatMessTitleTextView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView imagelogo;

  /**
   * Holds the ConstraintLayout root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout8;

  /**
   * A ListView, so its rows come from whatever adapter the caller sets; this binding only holds
   * the reference.
   */
  @NonNull
  public final ListView messAttachLv;

  @NonNull
  public final TextView textMore;

  private ChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsLayout, @NonNull TextView chatMessCreatedAuthor,
      @NonNull TextView chatMessCreatedTextView, @NonNull TextView chatMessTitleTextView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView imagelogo,
      @NonNull ConstraintLayout linearLayout8, @NonNull ListView messAttachLv,
      @NonNull TextView textMore) {
    this.rootView = rootView;
    this.attachmentsLayout = attachmentsLayout;
    this.chatMessCreatedAuthor = chatMessCreatedAuthor;
    this.chatMessCreatedTextView = chatMessCreatedTextView;
    this.chatMessTitleTextView = chatMessTitleTextView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imagelogo = imagelogo;
    this.linearLayout8 = linearLayout8;
    this.messAttachLv = messAttachLv;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets its layout params apply while leaving the
    // add to the branch below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.attachmentsLayout;
      LinearLayout attachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.chat_mess_created_author;
      TextView chatMessCreatedAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chatMessCreatedAuthor == null) {
        break missingId;
      }

      id = R.id.chat_mess_created_text_view;
      TextView chatMessCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessCreatedTextView == null) {
        break missingId;
      }

      id = R.id.chat_mess_title_text_view;
      TextView chatMessTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessTitleTextView == null) {
        break missingId;
      }

      // Each of the four image slots is required; a layout missing image3, say, makes bind throw
      // naming image3 even when image1 and image2 were found.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imagelogo;
      ImageView imagelogo = ViewBindings.findChildViewById(rootView, id);
      if (imagelogo == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so no failure can occur, and id keeps the
      // imagelogo value until the next step.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      id = R.id.mess_attach_lv;
      ListView messAttachLv = ViewBindings.findChildViewById(rootView, id);
      if (messAttachLv == null) {
        break missingId;
      }

      id = R.id.textMore;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; another root type throws ClassCastException
      // instead of the missing-view exception.
      return new ChatMessageBinding((ConstraintLayout) rootView, attachmentsLayout,
          chatMessCreatedAuthor, chatMessCreatedTextView, chatMessTitleTextView, image1, image2,
          image3, image4, imagelogo, linearLayout8, messAttachLv, textMore);
    }
    // Converts the failed numeric id into its resource name, so the message reads as a layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
