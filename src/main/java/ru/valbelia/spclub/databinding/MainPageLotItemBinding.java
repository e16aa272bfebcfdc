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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * The class to bind {@code main_page_lot_item.xml} layout resource.
 */
public final class MainPageLotItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. getRoot() returns it, and bind() requires the passed root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view to bind to {@code R.id.add_to_cart_button}.
   */
  @NonNull
  public final ImageView addToCartButton;

  /**
   * The view to bind to {@code R.id.box_ll}.
   */
  @NonNull
  public final LinearLayout boxLl;

  /**
   * The view to bind to {@code R.id.buttonLikes}.
   */
  @NonNull
  public final LinearLayout buttonLikes;

  /**
   * The view to bind to {@code R.id.buttonPrimary}.
   */
  @NonNull
  public final View buttonPrimary;

  /**
   * The view to bind to {@code R.id.buttons}.
   */
  @NonNull
  public final LinearLayout buttons;

  /**
   * The view to bind to {@code R.id.comments_count_tv}.
   */
  @NonNull
  public final TextView commentsCountTv;

  /**
   * The view to bind to {@code R.id.comments_iv}.
   */
  @NonNull
  public final ImageView commentsIv;

  /**
   * The view to bind to {@code R.id.comments_ll}.
   */
  @NonNull
  public final LinearLayout commentsLl;

  /**
   * The view to bind to {@code R.id.counters_ll}.
   */
  @NonNull
  public final LinearLayout countersLl;

  /**
   * The view to bind to {@code R.id.description}.
   */
  @NonNull
  public final LinearLayout description;

  /**
   * The view to bind to {@code R.id.goods_description_text}.
   */
  @NonNull
  public final TextView goodsDescriptionText;

  /**
   * The view to bind to {@code R.id.goods_original_text}.
   */
  @NonNull
  public final TextView goodsOriginalText;

  /**
   * The view to bind to {@code R.id.goodsPriceOld}.
   */
  @NonNull
  public final TextView goodsPriceOld;

  /**
   * The view to bind to {@code R.id.goods_price_text_view}.
   */
  @NonNull
  public final TextView goodsPriceTextView;

  /**
   * The view to bind to {@code R.id.goods_special_text_view}.
   */
  @NonNull
  public final TextView goodsSpecialTextView;

  /**
   * The view to bind to {@code R.id.goods_title_text_view}.
   */
  @NonNull
  public final TextView goodsTitleTextView;

  /**
   * The view to bind to {@code R.id.imageLike}.
   */
  @NonNull
  public final ImageView imageLike;

  /**
   * The view to bind to {@code R.id.likes_count_tv}.
   */
  @NonNull
  public final TextView likesCountTv;

  /**
   * The view to bind to {@code R.id.likes_iv}.
   */
  @NonNull
  public final ImageView likesIv;

  /**
   * The view to bind to {@code R.id.linearLayout5}.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The view to bind to {@code R.id.orders_count_tv}.
   */
  @NonNull
  public final TextView ordersCountTv;

  /**
   * The view to bind to {@code R.id.orders_iv}.
   */
  @NonNull
  public final ImageView ordersIv;

  /**
   * The view to bind to {@code R.id.orders_ll}.
   */
  @NonNull
  public final LinearLayout ordersLl;

  /**
   * The view to bind to {@code R.id.photo_count_tv}.
   */
  @NonNull
  public final TextView photoCountTv;

  /**
   * The view to bind to {@code R.id.photo_iv}.
   */
  @NonNull
  public final ImageView photoIv;

  /**
   * The view to bind to {@code R.id.portraitlayout}.
   */
  @NonNull
  public final FrameLayout portraitlayout;

  /**
   * The view to bind to {@code R.id.rows_ll}.
   */
  @NonNull
  public final LinearLayout rowsLl;

  /**
   * The view to bind to {@code R.id.textLikes}.
   */
  @NonNull
  public final TextView textLikes;

  /**
   * The view to bind to {@code R.id.thumbnail}.
   */
  @NonNull
  public final ImageView thumbnail;

  /**
   * Private, so instances come only from bind(), which has already found every view below; each
   * argument is stored as given.
   */
  private MainPageLotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToCartButton, @NonNull LinearLayout boxLl,
      @NonNull LinearLayout buttonLikes, @NonNull View buttonPrimary,
      @NonNull LinearLayout buttons, @NonNull TextView commentsCountTv,
      @NonNull ImageView commentsIv, @NonNull LinearLayout commentsLl,
      @NonNull LinearLayout countersLl, @NonNull LinearLayout description,
      @NonNull TextView goodsDescriptionText, @NonNull TextView goodsOriginalText,
      @NonNull TextView goodsPriceOld, @NonNull TextView goodsPriceTextView,
      @NonNull TextView goodsSpecialTextView, @NonNull TextView goodsTitleTextView,
      @NonNull ImageView imageLike, @NonNull TextView likesCountTv, @NonNull ImageView likesIv,
      @NonNull LinearLayout linearLayout5, @NonNull TextView ordersCountTv,
      @NonNull ImageView ordersIv, @NonNull LinearLayout ordersLl, @NonNull TextView photoCountTv,
      @NonNull ImageView photoIv, @NonNull FrameLayout portraitlayout, @NonNull LinearLayout rowsLl,
      @NonNull TextView textLikes, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.boxLl = boxLl;
    this.buttonLikes = buttonLikes;
    // buttonPrimary is held as a plain View, so only View methods are available on it without a
    // cast.
    this.buttonPrimary = buttonPrimary;
    this.buttons = buttons;
    this.commentsCountTv = commentsCountTv;
    this.commentsIv = commentsIv;
    this.commentsLl = commentsLl;
    this.countersLl = countersLl;
    this.description = description;
    this.goodsDescriptionText = goodsDescriptionText;
    this.goodsOriginalText = goodsOriginalText;
    this.goodsPriceOld = goodsPriceOld;
    this.goodsPriceTextView = goodsPriceTextView;
    this.goodsSpecialTextView = goodsSpecialTextView;
    this.goodsTitleTextView = goodsTitleTextView;
    this.imageLike = imageLike;
    this.likesCountTv = likesCountTv;
    this.likesIv = likesIv;
    this.linearLayout5 = linearLayout5;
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
   * Returns the same root instance on every call; this is the view callers place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to build LayoutParams from and
   * are dropped, so the caller must supply layout params.
   */
  @NonNull
  public static MainPageLotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static MainPageLotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the LayoutParams and inflate()
    // returns the item root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.main_page_lot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a view is missing and bind throws, the item stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Every view below is required. Throws NullPointerException naming the first missing id in
   * lookup order, or ClassCastException if a found view or the root has another type.
   */
  @NonNull
  public static MainPageLotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the single error path after this block; reaching its end
    // means all views were found. On a break, id still holds the failed lookup's id.
    missingId: {
      // Lookups search only below rootView, so the root's own id is never matched. The order of
      // lookups decides which id is reported when several are missing.
      id = R.id.add_to_cart_button;
      // The lookup is generic, so a view with this id that is not an ImageView throws
      // ClassCastException here rather than taking the missing-view path.
      ImageView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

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

      id = R.id.buttonPrimary;
      // Bound as a plain View, so a view of any type with this id passes.
      View buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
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

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MainPageLotItemBinding((ConstraintLayout) rootView, addToCartButton, boxLl,
          buttonLikes, buttonPrimary, buttons, commentsCountTv, commentsIv, commentsLl, countersLl,
          description, goodsDescriptionText, goodsOriginalText, goodsPriceOld, goodsPriceTextView,
          goodsSpecialTextView, goodsTitleTextView, imageLike, likesCountTv, likesIv, linearLayout5,
          ordersCountTv, ordersIv, ordersLl, photoCountTv, photoIv, portraitlayout, rowsLl,
          textLikes, thumbnail);
    }
    // Turns the id into its full resource name, e.g. "ru.valbelia.spclub:id/box_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // The message then reads "Missing required view with ID: ru.valbelia.spclub:id/box_ll"; callers
    // must expect a NullPointerException, not a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
