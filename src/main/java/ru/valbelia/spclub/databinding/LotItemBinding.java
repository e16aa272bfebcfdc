/*
 * Gives typed access to the views of the lot_item layout, whose root is a ConstraintLayout. Both
 * inflate overloads end in bind, and a caller can also hand an already inflated view to bind
 * directly. bind looks up each required child by its id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. When every child is found, bind
 * passes them all to the private constructor. The resulting object holds only final references, so
 * its fields point at the same views for as long as it is kept.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.utils.StrikeTextView;

public final class LotItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public rootLayout field refers to this same
   * view, because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final Chip chipHereCheaper;

  @NonNull
  public final Chip chipInStock;

  @NonNull
  public final Chip chipOriginal;

  @NonNull
  public final Chip chipSpecialOffer;

  @NonNull
  public final MaterialButton commentsCounterView;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final ViewPager2 coverPager;

  @NonNull
  public final TextView descriptionView;

  /**
   * A ConstraintLayout Group has no children of its own; changing its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ConstraintLayout labels;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final MaterialButton likesCounterView;

  /**
   * Typed as the project's StrikeTextView, so a view of another type under old_price_view makes
   * its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StrikeTextView oldPriceView;

  @NonNull
  public final MaterialButton orderButton;

  @NonNull
  public final MaterialButton ordersCounterView;

  @NonNull
  public final TextView paramsView;

  @NonNull
  public final MaterialButton photoCounterView;

  @NonNull
  public final TextView priceView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout slider;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton videoCounterView;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so instances come only from bind; it stores each argument as given and checks
   * nothing, since bind has already rejected absent views.
   */
  private LotItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView avatarName, @NonNull Chip chipHereCheaper, @NonNull Chip chipInStock,
      @NonNull Chip chipOriginal, @NonNull Chip chipSpecialOffer,
      @NonNull MaterialButton commentsCounterView, @NonNull MaterialCardView coverCard,
      @NonNull ViewPager2 coverPager, @NonNull TextView descriptionView,
      @NonNull Group headerGroup, @NonNull ConstraintLayout labels, @NonNull ImageButton likeButton,
      @NonNull MaterialButton likesCounterView, @NonNull StrikeTextView oldPriceView,
      @NonNull MaterialButton orderButton, @NonNull MaterialButton ordersCounterView,
      @NonNull TextView paramsView, @NonNull MaterialButton photoCounterView,
      @NonNull TextView priceView, @NonNull ConstraintLayout rootLayout, @NonNull TabLayout slider,
      @NonNull TextView stateTextView, @NonNull LinearLayout summaryLayout,
      @NonNull TextView titleView, @NonNull MaterialButton videoCounterView,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.chipHereCheaper = chipHereCheaper;
    this.chipInStock = chipInStock;
    this.chipOriginal = chipOriginal;
    this.chipSpecialOffer = chipSpecialOffer;
    this.commentsCounterView = commentsCounterView;
    this.coverCard = coverCard;
    this.coverPager = coverPager;
    this.descriptionView = descriptionView;
    this.headerGroup = headerGroup;
    this.labels = labels;
    this.likeButton = likeButton;
    this.likesCounterView = likesCounterView;
    this.oldPriceView = oldPriceView;
    this.orderButton = orderButton;
    this.ordersCounterView = ordersCounterView;
    this.paramsView = paramsView;
    this.photoCounterView = photoCounterView;
    this.priceView = priceView;
    this.rootLayout = rootLayout;
    this.slider = slider;
    this.stateTextView = stateTextView;
    this.summaryLayout = summaryLayout;
    this.titleView = titleView;
    this.videoCounterView = videoCounterView;
    this.videoIcon = videoIcon;
  }

  /**
   * Returns the root view that was given to bind; this is the view to add to a parent or show on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static LotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new lot_item root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand so bind always
    // receives the lot_item root.
    View root = inflater.inflate(R.layout.lot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and fails on the first one absent, so a layout
   * missing any of them never yields a partly filled binding.
   */
  @NonNull
  public static LotItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path returns inside this block, so control reaches the code after it only
    // through a break, which makes that code the error path.
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null when no view with this id is found under the root; a view
      // of the wrong class fails only at this typed assignment.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      // The ids are tried in this order and only the first absent one is reported, so a layout
      // missing both chip_here_cheaper and chip_original names only chip_here_cheaper.
      id = R.id.chip_here_cheaper;
      Chip chipHereCheaper = ViewBindings.findChildViewById(rootView, id);
      if (chipHereCheaper == null) {
        break missingId;
      }

      id = R.id.chip_in_stock;
      Chip chipInStock = ViewBindings.findChildViewById(rootView, id);
      if (chipInStock == null) {
        break missingId;
      }

      id = R.id.chip_original;
      Chip chipOriginal = ViewBindings.findChildViewById(rootView, id);
      if (chipOriginal == null) {
        break missingId;
      }

      id = R.id.chip_special_offer;
      Chip chipSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecialOffer == null) {
        break missingId;
      }

      id = R.id.comments_counter_view;
      MaterialButton commentsCounterView = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounterView == null) {
        break missingId;
      }

      id = R.id.cover_card;
      MaterialCardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.cover_pager;
      ViewPager2 coverPager = ViewBindings.findChildViewById(rootView, id);
      if (coverPager == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.labels;
      ConstraintLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likes_counter_view;
      MaterialButton likesCounterView = ViewBindings.findChildViewById(rootView, id);
      if (likesCounterView == null) {
        break missingId;
      }

      id = R.id.old_price_view;
      StrikeTextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.order_button;
      MaterialButton orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orders_counter_view;
      MaterialButton ordersCounterView = ViewBindings.findChildViewById(rootView, id);
      if (ordersCounterView == null) {
        break missingId;
      }

      id = R.id.params_view;
      TextView paramsView = ViewBindings.findChildViewById(rootView, id);
      if (paramsView == null) {
        break missingId;
      }

      id = R.id.photo_counter_view;
      MaterialButton photoCounterView = ViewBindings.findChildViewById(rootView, id);
      if (photoCounterView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root is cast here instead of looked up; a root that is not a ConstraintLayout throws
      // ClassCastException at this step, before slider and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.slider;
      TabLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.state_text_view;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.video_counter_view;
      MaterialButton videoCounterView = ViewBindings.findChildViewById(rootView, id);
      if (videoCounterView == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when every id resolved; the root is cast again for the private rootView
      // field, so rootView and rootLayout end up holding the same object.
      return new LotItemBinding((ConstraintLayout) rootView, avatar, avatarName, chipHereCheaper,
          chipInStock, chipOriginal, chipSpecialOffer, commentsCounterView, coverCard, coverPager,
          descriptionView, headerGroup, labels, likeButton, likesCounterView, oldPriceView,
          orderButton, ordersCounterView, paramsView, photoCounterView, priceView, rootLayout,
          slider, stateTextView, summaryLayout, titleView, videoCounterView, videoIcon);
    }
    // id still holds the last id tried, which is the missing one: if every view up to price_view
    // resolves but slider does not, the message names the slider id in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a mismatched layout fail when bind runs, not
    // later on some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
