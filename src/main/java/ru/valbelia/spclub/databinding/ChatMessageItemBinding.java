/*
 * Binds chat_message_item: a LinearLayout root holding a like button layout, author, time and
 * title texts, an image inside a card, an avatar, a like icon and like count, an attachment list
 * and a message frame. bind resolves all eleven child ids in a fixed order before constructing the
 * binding, so an instance exists only when every view was found. The first id that resolves to
 * null is turned into its resource name and reported in a NullPointerException, and later ids are
 * not checked. Every field is final and public, set once in the private constructor.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ChatMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLikes;

  @NonNull
  public final TextView chatMessCreatedAuthor;

  @NonNull
  public final TextView chatMessCreatedTextView;

  @NonNull
  public final TextView chatMessTitleTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Typed as CardView, so the layout must use that class for the imageCard id, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ListView messAttachLv;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final TextView textLikes;

  private ChatMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLikes, @NonNull TextView chatMessCreatedAuthor,
      @NonNull TextView chatMessCreatedTextView, @NonNull TextView chatMessTitleTextView,
      @NonNull ImageView image, @NonNull ImageView imageAvatar, @NonNull CardView imageCard,
      @NonNull ImageView imageLike, @NonNull ListView messAttachLv,
      @NonNull FrameLayout messageFrame, @NonNull TextView textLikes) {
    this.rootView = rootView;
    this.buttonLikes = buttonLikes;
    this.chatMessCreatedAuthor = chatMessCreatedAuthor;
    this.chatMessCreatedTextView = chatMessCreatedTextView;
    this.chatMessTitleTextView = chatMessTitleTextView;
    this.image = image;
    this.imageAvatar = imageAvatar;
    this.imageCard = imageCard;
    this.imageLike = imageLike;
    this.messAttachLv = messAttachLv;
    this.messageFrame = messageFrame;
    this.textLikes = textLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the inflated or given view.
    return rootView;
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind always gets the layout root; a true attachToParent adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.buttonLikes;
      LinearLayout buttonLikes = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikes == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      // By this point the six earlier views were found, so a miss here reports the imageCard id.
      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.mess_attach_lv;
      ListView messAttachLv = ViewBindings.findChildViewById(rootView, id);
      if (messAttachLv == null) {
        break missingId;
      }

      // For example, a layout with every view but messageFrame reaches this check with id set to
      // R.id.messageFrame and throws naming it; textLikes is never looked up.
      id = R.id.messageFrame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.textLikes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other type throws ClassCastException.
      return new ChatMessageItemBinding((LinearLayout) rootView, buttonLikes, chatMessCreatedAuthor,
          chatMessCreatedTextView, chatMessTitleTextView, image, imageAvatar, imageCard, imageLike,
          messAttachLv, messageFrame, textLikes);
    }
    // getResourceName yields the full package:type/name form, which makes the missing view
    // identifiable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
