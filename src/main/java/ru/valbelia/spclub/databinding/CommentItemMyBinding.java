/*
 * Binds the comment_item_my layout to final fields: a LinearLayout root and the same eleven child
 * ids as CommentItemBinding, differing only in that imageAvatar is a plain ImageView. Inflation
 * runs through inflate, which optionally adds the root to a parent, and then bind. bind resolves
 * each child by id in a fixed order and builds the binding only when all of them exist; otherwise
 * it throws with the name of the first missing id. Because both classes share field names, code
 * that fills either binding can set the same fields, but the two are distinct types sharing only
 * the ViewBinding interface.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class CommentItemMyBinding implements ViewBinding {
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
  public final WebView chatMessTitleWebView;

  /**
   * Declared as ImageView, so the view with this id may be any ImageView subclass in this layout,
   * including a ShapeableImageView.
   */
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textLikes;

  private CommentItemMyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLikes, @NonNull TextView chatMessCreatedAuthor,
      @NonNull TextView chatMessCreatedTextView, @NonNull TextView chatMessTitleTextView,
      @NonNull WebView chatMessTitleWebView, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageLike, @NonNull LinearLayout imagesLayout,
      @NonNull FrameLayout messageFrame, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView textLikes) {
    this.rootView = rootView;
    this.buttonLikes = buttonLikes;
    this.chatMessCreatedAuthor = chatMessCreatedAuthor;
    this.chatMessCreatedTextView = chatMessCreatedTextView;
    this.chatMessTitleTextView = chatMessTitleTextView;
    this.chatMessTitleWebView = chatMessTitleWebView;
    this.imageAvatar = imageAvatar;
    this.imageLike = imageLike;
    this.imagesLayout = imagesLayout;
    this.messageFrame = messageFrame;
    this.scrollView = scrollView;
    this.textLikes = textLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when parent is set, so the parent only shapes layout
    // params; the explicit addView, taken only when attachToParent is true, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.comment_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup; a null result breaks to the shared exit with id
    // still naming that child, so the reported id is the earliest missing one in field order.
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

      id = R.id.chat_mess_title_web_view;
      WebView chatMessTitleWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessTitleWebView == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      // The generic lookup result is cast on assignment, so a view with this id of another type
      // throws ClassCastException instead of reaching the break.
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.messageFrame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textLikes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views; the root cast to LinearLayout happens
      // last.
      return new CommentItemMyBinding((LinearLayout) rootView, buttonLikes, chatMessCreatedAuthor,
          chatMessCreatedTextView, chatMessTitleTextView, chatMessTitleWebView, imageAvatar,
          imageLike, imagesLayout, messageFrame, scrollView, textLikes);
    }
    // Converts the id from the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
