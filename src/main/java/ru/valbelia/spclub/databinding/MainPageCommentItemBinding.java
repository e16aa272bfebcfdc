/*
 * Binds the comment item layout, rooted in a LinearLayout, to 35 typed final fields covering text
 * views, image views, nested layouts and plain views. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves every id in a fixed order and constructs the
 * binding only when all of them are present; otherwise it throws naming the first id that failed.
 * The fields are set once in the private constructor and never reassigned.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class MainPageCommentItemBinding implements ViewBinding {
  /**
   * The layout root itself is not found by id; bind only casts it, so it has no lookup among the
   * checks.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxLl;

  @NonNull
  public final LinearLayout buttonLikes;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies the lookup; callers
   * who need a subtype must cast it themselves.
   */
  @NonNull
  public final View buttonPrimary;

  @NonNull
  public final TextView chatMessCreatedAuthor;

  @NonNull
  public final TextView chatMessCreatedTextView;

  @NonNull
  public final TextView chatMessTitleTextView;

  @NonNull
  public final TextView commentsCountTv;

  @NonNull
  public final ImageView commentsIv;

  @NonNull
  public final LinearLayout commentsLl;

  @NonNull
  public final LinearLayout countersLl;

  @NonNull
  public final LinearLayout description;

  /**
   * Also a plain View, typed as loosely as buttonPrimary.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goodsDescriptionText;

  @NonNull
  public final TextView goodsOriginalText;

  @NonNull
  public final TextView goodsPriceOld;

  @NonNull
  public final TextView goodsPriceTextView;

  @NonNull
  public final TextView goodsSpecialTextView;

  @NonNull
  public final TextView goodsTitleTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Typed CardView, so the view with this id must be a CardView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final TextView likesCountTv;

  @NonNull
  public final ImageView likesIv;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout messageFrame;

  @NonNull
  public final TextView ordersCountTv;

  @NonNull
  public final ImageView ordersIv;

  @NonNull
  public final LinearLayout ordersLl;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final FrameLayout portraitlayout;

  @NonNull
  public final LinearLayout rowsLl;

  @NonNull
  public final TextView textLikes;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private, so instances come only from bind, which passes each found view in the same order as
   * these parameters. Many arguments share a type, so a reordering on either side swaps fields
   * silently instead of failing to compile.
   */
  private MainPageCommentItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxLl,
      @NonNull LinearLayout buttonLikes, @NonNull View buttonPrimary,
      @NonNull TextView chatMessCreatedAuthor, @NonNull TextView chatMessCreatedTextView,
      @NonNull TextView chatMessTitleTextView, @NonNull TextView commentsCountTv,
      @NonNull ImageView commentsIv, @NonNull LinearLayout commentsLl,
      @NonNull LinearLayout countersLl, @NonNull LinearLayout description, @NonNull View divider,
      @NonNull TextView goodsDescriptionText, @NonNull TextView goodsOriginalText,
      @NonNull TextView goodsPriceOld, @NonNull TextView goodsPriceTextView,
      @NonNull TextView goodsSpecialTextView, @NonNull TextView goodsTitleTextView,
      @NonNull ImageView image, @NonNull ImageView imageAvatar, @NonNull CardView imageCard,
      @NonNull ImageView imageLike, @NonNull TextView likesCountTv, @NonNull ImageView likesIv,
      @NonNull LinearLayout linearLayout5, @NonNull FrameLayout messageFrame,
      @NonNull TextView ordersCountTv, @NonNull ImageView ordersIv, @NonNull LinearLayout ordersLl,
      @NonNull TextView photoCountTv, @NonNull ImageView photoIv,
      @NonNull FrameLayout portraitlayout, @NonNull LinearLayout rowsLl,
      @NonNull TextView textLikes, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.boxLl = boxLl;
    this.buttonLikes = buttonLikes;
    this.buttonPrimary = buttonPrimary;
    this.chatMessCreatedAuthor = chatMessCreatedAuthor;
    this.chatMessCreatedTextView = chatMessCreatedTextView;
    this.chatMessTitleTextView = chatMessTitleTextView;
    this.commentsCountTv = commentsCountTv;
    this.commentsIv = commentsIv;
    this.commentsLl = commentsLl;
    this.countersLl = countersLl;
    this.description = description;
    this.divider = divider;
    this.goodsDescriptionText = goodsDescriptionText;
    this.goodsOriginalText = goodsOriginalText;
    this.goodsPriceOld = goodsPriceOld;
    this.goodsPriceTextView = goodsPriceTextView;
    this.goodsSpecialTextView = goodsSpecialTextView;
    this.goodsTitleTextView = goodsTitleTextView;
    this.image = image;
    this.imageAvatar = imageAvatar;
    this.imageCard = imageCard;
    this.imageLike = imageLike;
    this.likesCountTv = likesCountTv;
    this.likesIv = likesIv;
    this.linearLayout5 = linearLayout5;
    this.messageFrame = messageFrame;
    this.ordersCountTv = ordersCountTv;
    this.ordersIv = ordersIv;
    this.ordersLl = ordersLl;
    this.photoCountTv = photoCountTv;
    this.photoIv = photoIv;
    this.portraitlayout = portraitlayout;
    this.rowsLl = rowsLl;
    this.textLikes = textLikes;
    this.thumbnail = thumbnail;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the inflated root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static MainPageCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // still returning the new root rather than parent.
    View root = inflater.inflate(R.layout.main_page_comment_item, parent, false);
    // Attachment happens only on request and before bind. A true flag with a null parent ends in a
    // NullPointerException from addView before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search, so later views are never looked up and the error names
   * a single id. Example: if both imageLike and thumbnail were absent, the message would name
   * imageLike, the 22nd lookup, because thumbnail comes 35th.
   */
  @NonNull
  public static MainPageCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the failing lookup. The block cannot finish normally, because it ends in a return.
    missingId: {
      // Lookups follow the field order. Adding a view means adding a field, a constructor
      // parameter, a lookup here and an argument in the return, all in matching positions.
      id = R.id.box_ll;
      LinearLayout boxLl = ViewBindings.findChildViewById(rootView, id);
      if (boxLl == null) {
        break missingId;
      }

      id = R.id.buttonLikes;
      LinearLayout buttonLikes = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikes == null) {
        break missingId;
      }

      // Looked up as a View, so this check proves only that the id exists beneath the root, not
      // what class the view is.
      id = R.id.buttonPrimary;
      View buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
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

      id = R.id.comments_count_tv;
      TextView commentsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTv == null) {
        break missingId;
      }

      id = R.id.comments_iv;
      ImageView commentsIv = ViewBindings.findChildViewById(rootView, id);
      if (commentsIv == null) {
        break missingId;
      }

      id = R.id.comments_ll;
      LinearLayout commentsLl = ViewBindings.findChildViewById(rootView, id);
      if (commentsLl == null) {
        break missingId;
      }

      id = R.id.counters_ll;
      LinearLayout countersLl = ViewBindings.findChildViewById(rootView, id);
      if (countersLl == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Checked as loosely as buttonPrimary: any class of view under this id passes.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goods_description_text;
      TextView goodsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescriptionText == null) {
        break missingId;
      }

      id = R.id.goods_original_text;
      TextView goodsOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (goodsOriginalText == null) {
        break missingId;
      }

      id = R.id.goodsPriceOld;
      TextView goodsPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceOld == null) {
        break missingId;
      }

      id = R.id.goods_price_text_view;
      TextView goodsPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTextView == null) {
        break missingId;
      }

      id = R.id.goods_special_text_view;
      TextView goodsSpecialTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialTextView == null) {
        break missingId;
      }

      id = R.id.goods_title_text_view;
      TextView goodsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTextView == null) {
        break missingId;
      }

      // This is the same R.id.image constant the other bindings use, but the lookup searches only
      // beneath this rootView, so it finds this layout's view.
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

      id = R.id.imageCard;
      // findChildViewById is generic, so the cast to CardView happens at this assignment. A view
      // of another class under this id throws ClassCastException here instead of the
      // NullPointerException below.
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      TextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.likes_iv;
      ImageView likesIv = ViewBindings.findChildViewById(rootView, id);
      if (likesIv == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.messageFrame;
      FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageFrame == null) {
        break missingId;
      }

      id = R.id.orders_count_tv;
      TextView ordersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersCountTv == null) {
        break missingId;
      }

      id = R.id.orders_iv;
      ImageView ordersIv = ViewBindings.findChildViewById(rootView, id);
      if (ordersIv == null) {
        break missingId;
      }

      id = R.id.orders_ll;
      LinearLayout ordersLl = ViewBindings.findChildViewById(rootView, id);
      if (ordersLl == null) {
        break missingId;
      }

      id = R.id.photo_count_tv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.portraitlayout;
      FrameLayout portraitlayout = ViewBindings.findChildViewById(rootView, id);
      if (portraitlayout == null) {
        break missingId;
      }

      id = R.id.rows_ll;
      LinearLayout rowsLl = ViewBindings.findChildViewById(rootView, id);
      if (rowsLl == null) {
        break missingId;
      }

      id = R.id.textLikes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 35 views were found.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout root is not a LinearLayout, this throws
      // ClassCastException even after every lookup has succeeded.
      return new MainPageCommentItemBinding((LinearLayout) rootView, boxLl, buttonLikes,
          buttonPrimary, chatMessCreatedAuthor, chatMessCreatedTextView, chatMessTitleTextView,
          commentsCountTv, commentsIv, commentsLl, countersLl, description, divider,
          goodsDescriptionText, goodsOriginalText, goodsPriceOld, goodsPriceTextView,
          goodsSpecialTextView, goodsTitleTextView, image, imageAvatar, imageCard, imageLike,
          likesCountTv, likesIv, linearLayout5, messageFrame, ordersCountTv, ordersIv, ordersLl,
          photoCountTv, photoIv, portraitlayout, rowsLl, textLikes, thumbnail);
    }
    // getResourceName gives the full form package:type/entry, e.g. ru.valbelia.spclub:id/thumbnail. The
    // NullPointerException mirrors the non-null contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any constructor call, so no partly built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
