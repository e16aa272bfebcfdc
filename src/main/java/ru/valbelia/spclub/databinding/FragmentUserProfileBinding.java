/*
 * Binds the views of the fragment_user_profile layout into one object with a public typed field
 * for each view the profile screen uses: avatar, name, rank, online and subscription rows,
 * birthday, city and club-date texts, per-stat rows for comments, goods comments, likes, medals
 * and purchases, social buttons, a send-message button and a nested toolbar binding. Callers
 * either inflate the layout through an inflate method, which always ends in bind, or pass an
 * existing root to bind. bind looks up the 38 child ids in a fixed order, binds the included
 * toolbar on the way, and constructs the object only when every lookup succeeded; otherwise it
 * throws naming the first missing id. The root is held privately and exposed by getRoot as a
 * NestedScrollView.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.valbelia.spclub.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private so callers reach it only through getRoot, which returns
   * it as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView commentsGoodsIv;

  @NonNull
  public final LinearLayout commentsGoodsLl;

  @NonNull
  public final TextView commentsGoodsTv;

  @NonNull
  public final ImageView commentsIv;

  @NonNull
  public final LinearLayout commentsLl;

  @NonNull
  public final TextView commentsTv;

  @NonNull
  public final ShapeableImageView imageAvatar;

  @NonNull
  public final ImageView imageCheck;

  /**
   * Holds a nested binding object rather than a raw View; bind builds it by calling
   * NewtoolbarBinding.bind on the view found under R.id.include2, so the included layout's own
   * views are reached through this field.
   */
  @NonNull
  public final NewtoolbarBinding include2;

  @NonNull
  public final ImageView likesIv;

  @NonNull
  public final LinearLayout likesLl;

  @NonNull
  public final TextView likesTv;

  @NonNull
  public final ImageView medalsIv;

  @NonNull
  public final LinearLayout medalsLl;

  @NonNull
  public final TextView medalsTv;

  @NonNull
  public final ImageButton okIb;

  @NonNull
  public final ImageView purchasesIv;

  @NonNull
  public final LinearLayout purchasesLl;

  @NonNull
  public final TextView purchasesTv;

  @NonNull
  public final Button sendMessageBtn;

  @NonNull
  public final ImageButton siteIb;

  @NonNull
  public final ImageButton skypeIb;

  /**
   * A ConstraintLayout Flow helper; it is a View subclass, so it is found and null-checked through
   * the same lookup path as the plain widgets.
   */
  @NonNull
  public final Flow socialLayout;

  @NonNull
  public final LinearLayout socialLl;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final ImageButton telegramIb;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textClubDate;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userOnline;

  @NonNull
  public final TextView userRank;

  @NonNull
  public final LinearLayout userSubscription;

  @NonNull
  public final ImageView userSubscriptionIcon;

  @NonNull
  public final TextView userSubscriptionText;

  @NonNull
  public final ImageButton viberIb;

  @NonNull
  public final ImageButton vkIb;

  @NonNull
  public final ImageButton watsupIb;

  /**
   * Private, so instances come only from bind, which calls it after every view lookup returned
   * non-null; fields are assigned once and never change afterwards.
   */
  private FragmentUserProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView commentsGoodsIv, @NonNull LinearLayout commentsGoodsLl,
      @NonNull TextView commentsGoodsTv, @NonNull ImageView commentsIv,
      @NonNull LinearLayout commentsLl, @NonNull TextView commentsTv,
      @NonNull ShapeableImageView imageAvatar, @NonNull ImageView imageCheck,
      @NonNull NewtoolbarBinding include2, @NonNull ImageView likesIv,
      @NonNull LinearLayout likesLl, @NonNull TextView likesTv, @NonNull ImageView medalsIv,
      @NonNull LinearLayout medalsLl, @NonNull TextView medalsTv, @NonNull ImageButton okIb,
      @NonNull ImageView purchasesIv, @NonNull LinearLayout purchasesLl,
      @NonNull TextView purchasesTv, @NonNull Button sendMessageBtn, @NonNull ImageButton siteIb,
      @NonNull ImageButton skypeIb, @NonNull Flow socialLayout, @NonNull LinearLayout socialLl,
      @NonNull LinearLayout statsLayout, @NonNull ImageButton telegramIb,
      @NonNull TextView textBirthday, @NonNull TextView textCity, @NonNull TextView textClubDate,
      @NonNull TextView userName, @NonNull TextView userOnline, @NonNull TextView userRank,
      @NonNull LinearLayout userSubscription, @NonNull ImageView userSubscriptionIcon,
      @NonNull TextView userSubscriptionText, @NonNull ImageButton viberIb,
      @NonNull ImageButton vkIb, @NonNull ImageButton watsupIb) {
    this.rootView = rootView;
    this.commentsGoodsIv = commentsGoodsIv;
    this.commentsGoodsLl = commentsGoodsLl;
    this.commentsGoodsTv = commentsGoodsTv;
    this.commentsIv = commentsIv;
    this.commentsLl = commentsLl;
    this.commentsTv = commentsTv;
    this.imageAvatar = imageAvatar;
    this.imageCheck = imageCheck;
    this.include2 = include2;
    this.likesIv = likesIv;
    this.likesLl = likesLl;
    this.likesTv = likesTv;
    this.medalsIv = medalsIv;
    this.medalsLl = medalsLl;
    this.medalsTv = medalsTv;
    this.okIb = okIb;
    this.purchasesIv = purchasesIv;
    this.purchasesLl = purchasesLl;
    this.purchasesTv = purchasesTv;
    this.sendMessageBtn = sendMessageBtn;
    this.siteIb = siteIb;
    this.skypeIb = skypeIb;
    this.socialLayout = socialLayout;
    this.socialLl = socialLl;
    this.statsLayout = statsLayout;
    this.telegramIb = telegramIb;
    this.textBirthday = textBirthday;
    this.textCity = textCity;
    this.textClubDate = textClubDate;
    this.userName = userName;
    this.userOnline = userOnline;
    this.userRank = userRank;
    this.userSubscription = userSubscription;
    this.userSubscriptionIcon = userSubscriptionIcon;
    this.userSubscriptionText = userSubscriptionText;
    this.viberIb = viberIb;
    this.vkIb = vkIb;
    this.watsupIb = watsupIb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent while returning the layout's own root, which bind needs; the root is then attached by
    // hand. If attachToParent is true while parent is null, the addView call below is made on null
    // and throws.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when the block is left early id names
      // exactly the view that failed. Only the first missing view in this sequence is reported,
      // because the block stops at the first null; if several are missing, supplying one and
      // rerunning reveals the next.
      id = R.id.comments_goods_iv;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with a matching id but a different class throws ClassCastException here rather than
      // taking the missing-id path.
      ImageView commentsGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (commentsGoodsIv == null) {
        break missingId;
      }

      id = R.id.comments_goods_ll;
      LinearLayout commentsGoodsLl = ViewBindings.findChildViewById(rootView, id);
      if (commentsGoodsLl == null) {
        break missingId;
      }

      id = R.id.comments_goods_tv;
      TextView commentsGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsGoodsTv == null) {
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

      id = R.id.comments_tv;
      TextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      ShapeableImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.include2;
      // Looked up as a plain View, because only its presence is checked here; the nested bind
      // below deals with the typed views inside the included layout.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The null check above ensures the nested bind never receives null. Any exception the nested
      // bind throws propagates straight out of this method and skips the missing-id message built
      // after the block.
      NewtoolbarBinding binding_include2 = NewtoolbarBinding.bind(include2);

      id = R.id.likes_iv;
      ImageView likesIv = ViewBindings.findChildViewById(rootView, id);
      if (likesIv == null) {
        break missingId;
      }

      id = R.id.likes_ll;
      LinearLayout likesLl = ViewBindings.findChildViewById(rootView, id);
      if (likesLl == null) {
        break missingId;
      }

      id = R.id.likes_tv;
      TextView likesTv = ViewBindings.findChildViewById(rootView, id);
      if (likesTv == null) {
        break missingId;
      }

      id = R.id.medals_iv;
      ImageView medalsIv = ViewBindings.findChildViewById(rootView, id);
      if (medalsIv == null) {
        break missingId;
      }

      id = R.id.medals_ll;
      LinearLayout medalsLl = ViewBindings.findChildViewById(rootView, id);
      if (medalsLl == null) {
        break missingId;
      }

      id = R.id.medals_tv;
      TextView medalsTv = ViewBindings.findChildViewById(rootView, id);
      if (medalsTv == null) {
        break missingId;
      }

      id = R.id.ok_ib;
      ImageButton okIb = ViewBindings.findChildViewById(rootView, id);
      if (okIb == null) {
        break missingId;
      }

      id = R.id.purchases_iv;
      ImageView purchasesIv = ViewBindings.findChildViewById(rootView, id);
      if (purchasesIv == null) {
        break missingId;
      }

      id = R.id.purchases_ll;
      LinearLayout purchasesLl = ViewBindings.findChildViewById(rootView, id);
      if (purchasesLl == null) {
        break missingId;
      }

      id = R.id.purchases_tv;
      TextView purchasesTv = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTv == null) {
        break missingId;
      }

      id = R.id.sendMessageBtn;
      Button sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.site_ib;
      ImageButton siteIb = ViewBindings.findChildViewById(rootView, id);
      if (siteIb == null) {
        break missingId;
      }

      id = R.id.skype_ib;
      ImageButton skypeIb = ViewBindings.findChildViewById(rootView, id);
      if (skypeIb == null) {
        break missingId;
      }

      id = R.id.social_layout;
      // Declared as Flow, so the assignment's cast requires the view under R.id.social_layout to
      // be a Flow; a different class fails with ClassCastException.
      Flow socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.social_ll;
      LinearLayout socialLl = ViewBindings.findChildViewById(rootView, id);
      if (socialLl == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.telegram_ib;
      ImageButton telegramIb = ViewBindings.findChildViewById(rootView, id);
      if (telegramIb == null) {
        break missingId;
      }

      id = R.id.textBirthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.textCity;
      TextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textClubDate;
      TextView textClubDate = ViewBindings.findChildViewById(rootView, id);
      if (textClubDate == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userOnline;
      TextView userOnline = ViewBindings.findChildViewById(rootView, id);
      if (userOnline == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = ViewBindings.findChildViewById(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      id = R.id.user_subscription;
      LinearLayout userSubscription = ViewBindings.findChildViewById(rootView, id);
      if (userSubscription == null) {
        break missingId;
      }

      id = R.id.user_subscription_icon;
      ImageView userSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.user_subscription_text;
      TextView userSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionText == null) {
        break missingId;
      }

      id = R.id.viber_ib;
      ImageButton viberIb = ViewBindings.findChildViewById(rootView, id);
      if (viberIb == null) {
        break missingId;
      }

      id = R.id.vk_ib;
      ImageButton vkIb = ViewBindings.findChildViewById(rootView, id);
      if (vkIb == null) {
        break missingId;
      }

      id = R.id.watsup_ib;
      ImageButton watsupIb = ViewBindings.findChildViewById(rootView, id);
      if (watsupIb == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded. The cast assumes the layout's root is a
      // NestedScrollView; any other root type makes it throw ClassCastException.
      return new FragmentUserProfileBinding((NestedScrollView) rootView, commentsGoodsIv,
          commentsGoodsLl, commentsGoodsTv, commentsIv, commentsLl, commentsTv, imageAvatar,
          imageCheck, binding_include2, likesIv, likesLl, likesTv, medalsIv, medalsLl, medalsTv,
          okIb, purchasesIv, purchasesLl, purchasesTv, sendMessageBtn, siteIb, skypeIb, socialLayout,
          socialLl, statsLayout, telegramIb, textBirthday, textCity, textClubDate, userName,
          userOnline, userRank, userSubscription, userSubscriptionIcon, userSubscriptionText,
          viberIb, vkIb, watsupIb);
    }
    // id still holds the id of the lookup that found nothing, and getResourceName converts it into
    // its readable resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
