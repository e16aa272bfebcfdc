/*
 * Binds chat_message_item_my to the same eleven fields, types and lookup order as
 * ChatMessageItemBinding; only the inflated layout resource differs, so code using either binding
 * reads identical field names. bind walks the ids in a fixed order, stops at the first that finds
 * nothing and throws a NullPointerException carrying that id's resource name. When all are present
 * it returns a binding whose final fields never change. The root must be a LinearLayout, and both
 * inflate overloads end in bind.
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

public final class ChatMessageItemMyBinding implements ViewBinding {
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

  private ChatMessageItemMyBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ChatMessageItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does when asked, which requires a non-null
    // parent, and bind then works on the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.chat_message_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageItemMyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The like button layout is checked first, so a layout missing it reports buttonLikes
      // regardless of which other views are absent.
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

      // The lookup result is assigned to CardView, so a view of another class under the imageCard
      // id throws ClassCastException rather than being reported missing.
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

      // The attachment list must be a ListView; its contents are not touched here.
      id = R.id.mess_attach_lv;
      ListView messAttachLv = ViewBindings.findChildViewById(rootView, id);
      if (messAttachLv == null) {
        break missingId;
      }

      id = R.id.messageFrame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      // This is the last lookup: when it succeeds, id is no longer read and the constructor call
      // below runs.
      id = R.id.textLikes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException.
      return new ChatMessageItemMyBinding((LinearLayout) rootView, buttonLikes, chatMessCreatedAuthor,
          chatMessCreatedTextView, chatMessTitleTextView, image, imageAvatar, imageCard, imageLike,
          messAttachLv, messageFrame, textLikes);
    }
    // Only reached through a break, so id always holds the id of the lookup that returned null,
    // for example R.id.messageFrame when that frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
