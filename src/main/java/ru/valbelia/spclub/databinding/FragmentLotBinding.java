/*
 * Gives typed access to the views of the fragment_lot layout. inflate builds the view tree from
 * R.layout.fragment_lot, optionally adds it to a parent, and hands the root to bind. bind looks up
 * every required child by id, wraps five included counter views in nested ItemLotCounterBinding
 * objects, and passes everything to the private constructor in one fixed order. If any lookup
 * finds nothing, bind throws a NullPointerException naming the first missing id. All fields are
 * final and assigned once, so a binding keeps pointing at the views that existed when bind ran.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.widgets.lot.OtherShopsWidget;
import ru.valbelia.spclub.utils.StrikeTextView;

/**
 * Instances are created only through inflate or bind, because the constructor is private; every
 * public field is guaranteed non-null because bind refuses to construct when any view is absent.
 */
public final class FragmentLotBinding implements ViewBinding {
  /**
   * Holds the root as a FrameLayout: bind casts its argument to that type, and getRoot returns
   * this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id add_to_card_layout, which is a separate id from add_to_cart_button used by
   * the next field, so the two fields hold two different views.
   */
  @NonNull
  public final LinearLayout addToCardLayout;

  @NonNull
  public final LinearLayout addToCartButton;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout buttonLikes;

  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final ImageView buttonPlus;

  @NonNull
  public final AppCompatTextView cartTextView;

  @NonNull
  public final RecyclerView chatRV;

  /**
   * Declared as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View chipDivider;

  @NonNull
  public final Chip chipHereCheaper;

  @NonNull
  public final LinearLayout chipLayout;

  @NonNull
  public final Chip chipOriginal;

  @NonNull
  public final Chip chipSpecial;

  @NonNull
  public final TextView commentsCount;

  /**
   * Stores a nested binding rather than a View; the included view itself is reached through that
   * binding's own root.
   */
  @NonNull
  public final ItemLotCounterBinding commentsCounter;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView commentsViewAllButton;

  @NonNull
  public final TextView commentsViewAllButton2;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View counterDivider;

  @NonNull
  public final LinearLayout countersLayout;

  @NonNull
  public final LinearLayout deliveryDateLayout;

  @NonNull
  public final TextView deliveryDateTextView;

  @NonNull
  public final TextView deliveryDaysTextView;

  @NonNull
  public final TextView deliveryStatusDescription;

  @NonNull
  public final ConstraintLayout deliveryStatusLayout;

  @NonNull
  public final TextView deliveryStatusText;

  @NonNull
  public final TextView deliverySum;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout freeDeliveryLayout;

  @NonNull
  public final TextView fullSum;

  @NonNull
  public final TextView fullSumDescription;

  @NonNull
  public final TextView goodsDescriptionTV;

  @NonNull
  public final TextView goodsDescriptionTitle;

  @NonNull
  public final LinearLayout goodsParamsLV;

  /**
   * Typed as the app's own StrikeTextView, so bind fails with a ClassCastException, not the
   * missing-view error, if the layout puts a different view class under this id.
   */
  @NonNull
  public final StrikeTextView goodsPriceOld;

  @NonNull
  public final AppCompatTextView goodsPriceTV;

  @NonNull
  public final TextView goodsTitleTV;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageView16;

  /**
   * Another nested binding for an included counter view, built the same way as commentsCounter.
   */
  @NonNull
  public final ItemLotCounterBinding imagesCounter;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final ItemLotCounterBinding likesCounter;

  /**
   * An EditText, so its content is whatever the user typed; the binding does nothing to limit or
   * parse that text.
   */
  @NonNull
  public final EditText orderCount;

  @NonNull
  public final ItemLotCounterBinding ordersCounter;

  @NonNull
  public final TextView orgSum;

  /**
   * Typed as the app's own OtherShopsWidget, which the layout must declare under
   * other_shops_layout for the cast in bind to succeed.
   */
  @NonNull
  public final OtherShopsWidget otherShopsLayout;

  @NonNull
  public final ConstraintLayout pricesLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout sliderDots;

  @NonNull
  public final TextView textLikes;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  /**
   * The last of the five nested counter bindings; commentsCounter, imagesCounter, likesCounter and
   * ordersCounter are the others.
   */
  @NonNull
  public final ItemLotCounterBinding videoCounter;

  /**
   * Only bind calls this constructor, and it copies each argument into the field of the same name.
   * Many parameters share a type, such as TextView or LinearLayout, so swapping two of them in the
   * call would still compile while silently binding the wrong view; the argument order in bind
   * must match this parameter list exactly.
   */
  private FragmentLotBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addToCardLayout,
      @NonNull LinearLayout addToCartButton, @NonNull TextView additionalInfo,
      @NonNull Barrier barrier, @NonNull LinearLayout buttonLikes, @NonNull ImageView buttonMinus,
      @NonNull ImageView buttonPlus, @NonNull AppCompatTextView cartTextView,
      @NonNull RecyclerView chatRV, @NonNull View chipDivider, @NonNull Chip chipHereCheaper,
      @NonNull LinearLayout chipLayout, @NonNull Chip chipOriginal, @NonNull Chip chipSpecial,
      @NonNull TextView commentsCount, @NonNull ItemLotCounterBinding commentsCounter,
      @NonNull TextView commentsTitle, @NonNull TextView commentsViewAllButton,
      @NonNull TextView commentsViewAllButton2, @NonNull NestedScrollView content,
      @NonNull View counterDivider, @NonNull LinearLayout countersLayout,
      @NonNull LinearLayout deliveryDateLayout, @NonNull TextView deliveryDateTextView,
      @NonNull TextView deliveryDaysTextView, @NonNull TextView deliveryStatusDescription,
      @NonNull ConstraintLayout deliveryStatusLayout, @NonNull TextView deliveryStatusText,
      @NonNull TextView deliverySum, @NonNull LinearLayout detailLayout,
      @NonNull View divider4, @NonNull ConstraintLayout freeDeliveryLayout,
      @NonNull TextView fullSum, @NonNull TextView fullSumDescription,
      @NonNull TextView goodsDescriptionTV, @NonNull TextView goodsDescriptionTitle,
      @NonNull LinearLayout goodsParamsLV, @NonNull StrikeTextView goodsPriceOld,
      @NonNull AppCompatTextView goodsPriceTV, @NonNull TextView goodsTitleTV,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageLike,
      @NonNull ImageView imageView16, @NonNull ItemLotCounterBinding imagesCounter,
      @NonNull ViewPager2 imagesViewPager, @NonNull ItemLotCounterBinding likesCounter,
      @NonNull EditText orderCount, @NonNull ItemLotCounterBinding ordersCounter,
      @NonNull TextView orgSum, @NonNull OtherShopsWidget otherShopsLayout,
      @NonNull ConstraintLayout pricesLayout, @NonNull ProgressBar progressBar,
      @NonNull TabLayout sliderDots, @NonNull TextView textLikes, @NonNull TextView textView16,
      @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull ItemLotCounterBinding videoCounter) {
    // No null checks are made here; non-nullness is established entirely by the lookups in bind
    // before this runs.
    this.rootView = rootView;
    this.addToCardLayout = addToCardLayout;
    this.addToCartButton = addToCartButton;
    this.additionalInfo = additionalInfo;
    this.barrier = barrier;
    this.buttonLikes = buttonLikes;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.cartTextView = cartTextView;
    this.chatRV = chatRV;
    this.chipDivider = chipDivider;
    this.chipHereCheaper = chipHereCheaper;
    this.chipLayout = chipLayout;
    this.chipOriginal = chipOriginal;
    this.chipSpecial = chipSpecial;
    this.commentsCount = commentsCount;
    this.commentsCounter = commentsCounter;
    this.commentsTitle = commentsTitle;
    this.commentsViewAllButton = commentsViewAllButton;
    this.commentsViewAllButton2 = commentsViewAllButton2;
    this.content = content;
    this.counterDivider = counterDivider;
    this.countersLayout = countersLayout;
    this.deliveryDateLayout = deliveryDateLayout;
    this.deliveryDateTextView = deliveryDateTextView;
    this.deliveryDaysTextView = deliveryDaysTextView;
    this.deliveryStatusDescription = deliveryStatusDescription;
    this.deliveryStatusLayout = deliveryStatusLayout;
    this.deliveryStatusText = deliveryStatusText;
    this.deliverySum = deliverySum;
    this.detailLayout = detailLayout;
    this.divider4 = divider4;
    this.freeDeliveryLayout = freeDeliveryLayout;
    this.fullSum = fullSum;
    this.fullSumDescription = fullSumDescription;
    this.goodsDescriptionTV = goodsDescriptionTV;
    this.goodsDescriptionTitle = goodsDescriptionTitle;
    this.goodsParamsLV = goodsParamsLV;
    this.goodsPriceOld = goodsPriceOld;
    this.goodsPriceTV = goodsPriceTV;
    this.goodsTitleTV = goodsTitleTV;
    this.headerLayout = headerLayout;
    this.imageLike = imageLike;
    this.imageView16 = imageView16;
    this.imagesCounter = imagesCounter;
    this.imagesViewPager = imagesViewPager;
    this.likesCounter = likesCounter;
    this.orderCount = orderCount;
    this.ordersCounter = ordersCounter;
    this.orgSum = orgSum;
    this.otherShopsLayout = otherShopsLayout;
    this.pricesLayout = pricesLayout;
    this.progressBar = progressBar;
    this.sliderDots = sliderDots;
    this.textLikes = textLikes;
    this.textView16 = textView16;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.videoCounter = videoCounter;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout_ attributes are not applied until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the inflated root. attachToParent
   * decides whether the root is also added as a child of that parent.
   */
  @NonNull
  public static FragmentLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned view is the layout's own
    // root rather than the parent, which LayoutInflater returns when attaching; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_lot, parent, false);
    // Attaching needs a non-null parent: passing null together with true reaches addView on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the lookups search the same tree whether or not it
    // is attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below; the root itself must be a FrameLayout,
   * or the cast in the final constructor call throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentLotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return and falling
    // through to the throw below with id still holding the id that failed. Lookups run in a fixed
    // order, so only the first absent view is reported. For example, if chatRV were absent, the
    // eight lookups before it succeed, id is set to R.id.chatRV, and the break goes straight to
    // the error message.
    missingId: {
      id = R.id.add_to_card_layout;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id. Its result is generic, so a view of the wrong class under the id fails
      // with a ClassCastException at this assignment instead of taking the break.
      LinearLayout addToCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCardLayout == null) {
        break missingId;
      }

      id = R.id.add_to_cart_button;
      LinearLayout addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonLikes;
      LinearLayout buttonLikes = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikes == null) {
        break missingId;
      }

      id = R.id.buttonMinus;
      ImageView buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      ImageView buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.cart_text_view;
      AppCompatTextView cartTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartTextView == null) {
        break missingId;
      }

      id = R.id.chatRV;
      RecyclerView chatRV = ViewBindings.findChildViewById(rootView, id);
      if (chatRV == null) {
        break missingId;
      }

      id = R.id.chip_divider;
      View chipDivider = ViewBindings.findChildViewById(rootView, id);
      if (chipDivider == null) {
        break missingId;
      }

      id = R.id.chip_here_cheaper;
      Chip chipHereCheaper = ViewBindings.findChildViewById(rootView, id);
      if (chipHereCheaper == null) {
        break missingId;
      }

      id = R.id.chip_layout;
      LinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.chip_original;
      Chip chipOriginal = ViewBindings.findChildViewById(rootView, id);
      if (chipOriginal == null) {
        break missingId;
      }

      id = R.id.chip_special;
      Chip chipSpecial = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecial == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      // Included counter layouts are first found as plain Views, because only the included root is
      // needed here; the typed access to their children comes from the nested binding built next.
      id = R.id.comments_counter;
      View commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }
      // The nested binding, not the raw View, is what the constructor receives, so the field
      // commentsCounter never exposes the included view directly.
      ItemLotCounterBinding binding_commentsCounter = ItemLotCounterBinding.bind(commentsCounter);

      id = R.id.commentsTitle;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.commentsViewAllButton;
      TextView commentsViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsViewAllButton == null) {
        break missingId;
      }

      id = R.id.commentsViewAllButton2;
      TextView commentsViewAllButton2 = ViewBindings.findChildViewById(rootView, id);
      if (commentsViewAllButton2 == null) {
        break missingId;
      }

      // The scrolling container is looked up like any other child; nothing in the code requires
      // the views found before or after it to sit inside it.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counter_divider;
      View counterDivider = ViewBindings.findChildViewById(rootView, id);
      if (counterDivider == null) {
        break missingId;
      }

      id = R.id.counters_layout;
      LinearLayout countersLayout = ViewBindings.findChildViewById(rootView, id);
      if (countersLayout == null) {
        break missingId;
      }

      id = R.id.delivery_date_layout;
      LinearLayout deliveryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.delivery_date_text_view;
      TextView deliveryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTextView == null) {
        break missingId;
      }

      id = R.id.delivery_days_text_view;
      TextView deliveryDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDaysTextView == null) {
        break missingId;
      }

      id = R.id.delivery_status_description;
      TextView deliveryStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusDescription == null) {
        break missingId;
      }

      id = R.id.delivery_status_layout;
      ConstraintLayout deliveryStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusLayout == null) {
        break missingId;
      }

      id = R.id.delivery_status_text;
      TextView deliveryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusText == null) {
        break missingId;
      }

      id = R.id.deliverySum;
      TextView deliverySum = ViewBindings.findChildViewById(rootView, id);
      if (deliverySum == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.freeDeliveryLayout;
      ConstraintLayout freeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.fullSum;
      TextView fullSum = ViewBindings.findChildViewById(rootView, id);
      if (fullSum == null) {
        break missingId;
      }

      id = R.id.fullSumDescription;
      TextView fullSumDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullSumDescription == null) {
        break missingId;
      }

      id = R.id.goodsDescriptionTV;
      TextView goodsDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescriptionTV == null) {
        break missingId;
      }

      id = R.id.goodsDescriptionTitle;
      TextView goodsDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.goodsParamsLV;
      LinearLayout goodsParamsLV = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamsLV == null) {
        break missingId;
      }

      id = R.id.goodsPriceOld;
      StrikeTextView goodsPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceOld == null) {
        break missingId;
      }

      id = R.id.goodsPriceTV;
      AppCompatTextView goodsPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTV == null) {
        break missingId;
      }

      id = R.id.goodsTitleTV;
      TextView goodsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTV == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.images_counter;
      View imagesCounter = ViewBindings.findChildViewById(rootView, id);
      if (imagesCounter == null) {
        break missingId;
      }
      // Wraps the images counter in its own nested binding, as was done for the comments counter.
      ItemLotCounterBinding binding_imagesCounter = ItemLotCounterBinding.bind(imagesCounter);

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.likes_counter;
      View likesCounter = ViewBindings.findChildViewById(rootView, id);
      if (likesCounter == null) {
        break missingId;
      }
      // Builds the nested binding for likes_counter; the raw View local goes out of scope and only
      // this binding is kept.
      ItemLotCounterBinding binding_likesCounter = ItemLotCounterBinding.bind(likesCounter);

      id = R.id.orderCount;
      EditText orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.orders_counter;
      View ordersCounter = ViewBindings.findChildViewById(rootView, id);
      if (ordersCounter == null) {
        break missingId;
      }
      // Builds the nested binding for orders_counter in the same way.
      ItemLotCounterBinding binding_ordersCounter = ItemLotCounterBinding.bind(ordersCounter);

      id = R.id.orgSum;
      TextView orgSum = ViewBindings.findChildViewById(rootView, id);
      if (orgSum == null) {
        break missingId;
      }

      id = R.id.other_shops_layout;
      OtherShopsWidget otherShopsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherShopsLayout == null) {
        break missingId;
      }

      id = R.id.prices_layout;
      ConstraintLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      // Found by the camel-case id progressBar; ids here mix camel case and underscores, and each
      // name must match the layout exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sliderDots;
      TabLayout sliderDots = ViewBindings.findChildViewById(rootView, id);
      if (sliderDots == null) {
        break missingId;
      }

      id = R.id.textLikes;
      TextView textLikes = ViewBindings.findChildViewById(rootView, id);
      if (textLikes == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every one of the lookups above has found
      // a view.
      id = R.id.video_counter;
      View videoCounter = ViewBindings.findChildViewById(rootView, id);
      if (videoCounter == null) {
        break missingId;
      }
      // The fifth and final nested binding; all five come from ItemLotCounterBinding.bind, so they
      // share one counter layout type.
      ItemLotCounterBinding binding_videoCounter = ItemLotCounterBinding.bind(videoCounter);

      // The only path that returns normally. The cast assumes the inflated root is a FrameLayout,
      // and the arguments follow the constructor's parameter order, with the five nested bindings
      // standing in place of their raw Views.
      return new FragmentLotBinding((FrameLayout) rootView, addToCardLayout, addToCartButton,
          additionalInfo, barrier, buttonLikes, buttonMinus, buttonPlus, cartTextView, chatRV,
          chipDivider, chipHereCheaper, chipLayout, chipOriginal, chipSpecial, commentsCount,
          binding_commentsCounter, commentsTitle, commentsViewAllButton, commentsViewAllButton2,
          content, counterDivider, countersLayout, deliveryDateLayout, deliveryDateTextView,
          deliveryDaysTextView, deliveryStatusDescription, deliveryStatusLayout, deliveryStatusText,
          deliverySum, detailLayout, divider4, freeDeliveryLayout, fullSum, fullSumDescription,
          goodsDescriptionTV, goodsDescriptionTitle, goodsParamsLV, goodsPriceOld, goodsPriceTV,
          goodsTitleTV, headerLayout, imageLike, imageView16, binding_imagesCounter,
          imagesViewPager, binding_likesCounter, orderCount, binding_ordersCounter, orgSum,
          otherShopsLayout, pricesLayout, progressBar, sliderDots, textLikes, textView16,
          textView21, textView22, binding_videoCounter);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into the full resource name, of the form package:id/entry, which is more useful in
    // a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message appends the resource
    // name. For chatRV, the message would end with id/chatRV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
