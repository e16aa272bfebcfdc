/*
 * Gathers the twelve required children of the item_comment layout, whose top view is a CardView,
 * into typed final fields. Both inflate overloads build the tree and delegate to bind. bind looks
 * up each child by ID in a fixed order, stops at the first one it cannot find with a
 * NullPointerException that names it, and casts the top view only when building the result. The
 * layout mixes platform views, a ConstraintLayout Barrier, an AppCompat image button and a
 * Material ShapeableImageView, and the declared type of each lookup must match what the layout
 * really creates.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valbelia.spclub.R;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts it to CardView, so the layout must use a CardView at its top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonLikes;

  @NonNull
  public final TextView chatMessCreatedAuthor;

  @NonNull
  public final TextView chatMessCreatedTextView;

  @NonNull
  public final WebView chatMessTitleWebView;

  /**
   * A Barrier is itself a View with an ID, so it is found by the same child search as the visible
   * views.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ShapeableImageView imageAvatar;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final ConstraintLayout messageFrame;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textLikes;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCommentBinding(@NonNull CardView rootView, @NonNull LinearLayout buttonLikes,
      @NonNull TextView chatMessCreatedAuthor, @NonNull TextView chatMessCreatedTextView,
      @NonNull WebView chatMessTitleWebView, @NonNull Barrier headerBarrier,
      @NonNull ShapeableImageView imageAvatar, @NonNull ImageView imageLike,
      @NonNull LinearLayout imagesLayout, @NonNull ConstraintLayout messageFrame,
      @NonNull AppCompatImageButton moreButton, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView textLikes) {
    this.rootView = rootView;
    this.buttonLikes = buttonLikes;
    this.chatMessCreatedAuthor = chatMessCreatedAuthor;
    this.chatMessCreatedTextView = chatMessCreatedTextView;
    this.chatMessTitleWebView = chatMessTitleWebView;
    this.headerBarrier = headerBarrier;
    this.imageAvatar = imageAvatar;
    this.imageLike = imageLike;
    this.imagesLayout = imagesLayout;
    this.messageFrame = messageFrame;
    this.moreButton = moreButton;
    this.scrollView = scrollView;
    this.textLikes = textLikes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the card layout parameters suited to that container; parent
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout file that lacks one of the twelve IDs fails
    // immediately.
    return bind(root);
  }

  /**
   * findChildViewById is generic, so the type check happens when each result is assigned to its
   * typed local; a view of an unrelated class under the right ID fails there with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw after this block with id holding the failing ID; the
    // lookups run in the order written, starting with buttonLikes.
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

      id = R.id.chat_mess_title_web_view;
      WebView chatMessTitleWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessTitleWebView == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.more_button;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      // The CardView cast happens only here, after all twelve lookups, so a wrong top type
      // surfaces as ClassCastException only for a tree that has every required child.
      return new ItemCommentBinding((CardView) rootView, buttonLikes, chatMessCreatedAuthor,
          chatMessCreatedTextView, chatMessTitleWebView, headerBarrier, imageAvatar, imageLike,
          imagesLayout, messageFrame, moreButton, scrollView, textLikes);
    }
    // Gives e.g. "ru.valbelia.spclub:id/header_barrier" when the Barrier is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, so the log shows which
    // ID is absent without needing the numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
