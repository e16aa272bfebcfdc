/*
 * Gives typed access to the views of the purchase_info layout, so callers reach each child without
 * looking it up themselves. The two inflate methods build the layout from R.layout.purchase_info
 * and pass its root to bind. bind can also be called directly on a view inflated elsewhere. bind
 * looks up every required child id in a fixed order, then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. Once
 * built, getRoot returns the top LinearLayout to place on screen, and the final fields keep the
 * same views for the binding's whole life.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, so every public field of an
 * existing binding points at a view that was really found in the tree.
 */
public final class PurchaseInfoBinding implements ViewBinding {
  /**
   * Holds the top view of the layout. It stays private and is reached through getRoot, and bind
   * fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonCatalogs;

  @NonNull
  public final ImageView catalogsButtonIcon;

  @NonNull
  public final TextView catalogsButtonText;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ConstraintLayout freeDeliveryLayout;

  @NonNull
  public final ImageView imagePurchase;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView purchaseStopTextView;

  @NonNull
  public final TextView rank;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * rule1 through rule9 each pair with a matching Label view, eighteen TextViews in all. bind
   * looks them up pair by pair, value first and label second.
   */
  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule1Label;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView rule2Label;

  @NonNull
  public final TextView rule3;

  @NonNull
  public final TextView rule3Label;

  @NonNull
  public final TextView rule4;

  @NonNull
  public final TextView rule4Label;

  @NonNull
  public final TextView rule5;

  @NonNull
  public final TextView rule5Label;

  @NonNull
  public final TextView rule6;

  @NonNull
  public final TextView rule6Label;

  @NonNull
  public final TextView rule7;

  @NonNull
  public final TextView rule7Label;

  @NonNull
  public final TextView rule8;

  @NonNull
  public final TextView rule8Label;

  @NonNull
  public final TextView rule9;

  @NonNull
  public final TextView rule9Label;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextView textForNoobies;

  @NonNull
  public final TextView textFreeDelivery;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textReviewCount;

  @NonNull
  public final TextView textSale;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView titleView;

  /**
   * Only stores views that bind has already found and checked for null. It does no lookup of its
   * own, so no binding can exist with a field left unset.
   */
  private PurchaseInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonCatalogs,
      @NonNull ImageView catalogsButtonIcon, @NonNull TextView catalogsButtonText,
      @NonNull LinearLayout commentLayout, @NonNull TextView description,
      @NonNull TextView descriptionLabel, @NonNull ConstraintLayout freeDeliveryLayout,
      @NonNull ImageView imagePurchase, @NonNull ImageView imageView16, @NonNull TextView orgName,
      @NonNull TextView purchaseStopTextView, @NonNull TextView rank,
      @NonNull LinearLayout reviewLayout, @NonNull TextView rule1, @NonNull TextView rule1Label,
      @NonNull TextView rule2, @NonNull TextView rule2Label, @NonNull TextView rule3,
      @NonNull TextView rule3Label, @NonNull TextView rule4, @NonNull TextView rule4Label,
      @NonNull TextView rule5, @NonNull TextView rule5Label, @NonNull TextView rule6,
      @NonNull TextView rule6Label, @NonNull TextView rule7, @NonNull TextView rule7Label,
      @NonNull TextView rule8, @NonNull TextView rule8Label, @NonNull TextView rule9,
      @NonNull TextView rule9Label, @NonNull ImageView shareButton, @NonNull ImageView star,
      @NonNull TextView textComment, @NonNull TextView textCommentCount,
      @NonNull TextView textForNoobies, @NonNull TextView textFreeDelivery,
      @NonNull TextView textReview, @NonNull TextView textReviewCount, @NonNull TextView textSale,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonCatalogs = buttonCatalogs;
    this.catalogsButtonIcon = catalogsButtonIcon;
    this.catalogsButtonText = catalogsButtonText;
    this.commentLayout = commentLayout;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.freeDeliveryLayout = freeDeliveryLayout;
    this.imagePurchase = imagePurchase;
    this.imageView16 = imageView16;
    this.orgName = orgName;
    this.purchaseStopTextView = purchaseStopTextView;
    this.rank = rank;
    this.reviewLayout = reviewLayout;
    this.rule1 = rule1;
    this.rule1Label = rule1Label;
    this.rule2 = rule2;
    this.rule2Label = rule2Label;
    this.rule3 = rule3;
    this.rule3Label = rule3Label;
    this.rule4 = rule4;
    this.rule4Label = rule4Label;
    this.rule5 = rule5;
    this.rule5Label = rule5Label;
    this.rule6 = rule6;
    this.rule6Label = rule6Label;
    this.rule7 = rule7;
    this.rule7Label = rule7Label;
    this.rule8 = rule8;
    this.rule8Label = rule8Label;
    this.rule9 = rule9;
    this.rule9Label = rule9Label;
    this.shareButton = shareButton;
    this.star = star;
    this.textComment = textComment;
    this.textCommentCount = textCommentCount;
    this.textForNoobies = textForNoobies;
    this.textFreeDelivery = textFreeDelivery;
    this.textReview = textReview;
    this.textReviewCount = textReviewCount;
    this.textSale = textSale;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.titleView = titleView;
  }

  /**
   * Returns the same view that bind received. After the attaching inflate it is already a child of
   * the parent; otherwise the caller still has to add it to a container or window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no container the inflater builds no layout params
   * for the root from the XML, so the root gets params only when some parent later adds it.
   */
  @NonNull
  public static PurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static PurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true the inflater would
    // return parent instead of the new root, and bind needs the root itself. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.purchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the new
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id. rootView must itself be a LinearLayout,
   * or the cast in the return statement throws ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  public static PurchaseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so on a break it holds exactly the id that failed. Ids are
    // tried in field declaration order and the first failure wins. For example, if both rule3 and
    // star are absent, the message names rule3 because rule3 is tried earlier.
    missingId: {
      id = R.id.buttonCatalogs;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The generic result is assigned straight to the declared type, so a view of
      // another class under the same id fails here with ClassCastException, not at the null check.
      LinearLayout buttonCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCatalogs == null) {
        break missingId;
      }

      id = R.id.catalogs_button_icon;
      ImageView catalogsButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (catalogsButtonIcon == null) {
        break missingId;
      }

      id = R.id.catalogs_button_text;
      TextView catalogsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (catalogsButtonText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.freeDeliveryLayout;
      ConstraintLayout freeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.image_purchase;
      ImageView imagePurchase = ViewBindings.findChildViewById(rootView, id);
      if (imagePurchase == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.orgName;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.purchase_stop_text_view;
      TextView purchaseStopTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStopTextView == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.rule1;
      TextView rule1 = ViewBindings.findChildViewById(rootView, id);
      if (rule1 == null) {
        break missingId;
      }

      id = R.id.rule1Label;
      TextView rule1Label = ViewBindings.findChildViewById(rootView, id);
      if (rule1Label == null) {
        break missingId;
      }

      id = R.id.rule2;
      TextView rule2 = ViewBindings.findChildViewById(rootView, id);
      if (rule2 == null) {
        break missingId;
      }

      id = R.id.rule2Label;
      TextView rule2Label = ViewBindings.findChildViewById(rootView, id);
      if (rule2Label == null) {
        break missingId;
      }

      id = R.id.rule3;
      TextView rule3 = ViewBindings.findChildViewById(rootView, id);
      if (rule3 == null) {
        break missingId;
      }

      id = R.id.rule3Label;
      TextView rule3Label = ViewBindings.findChildViewById(rootView, id);
      if (rule3Label == null) {
        break missingId;
      }

      id = R.id.rule4;
      TextView rule4 = ViewBindings.findChildViewById(rootView, id);
      if (rule4 == null) {
        break missingId;
      }

      id = R.id.rule4Label;
      TextView rule4Label = ViewBindings.findChildViewById(rootView, id);
      if (rule4Label == null) {
        break missingId;
      }

      id = R.id.rule5;
      TextView rule5 = ViewBindings.findChildViewById(rootView, id);
      if (rule5 == null) {
        break missingId;
      }

      id = R.id.rule5Label;
      TextView rule5Label = ViewBindings.findChildViewById(rootView, id);
      if (rule5Label == null) {
        break missingId;
      }

      id = R.id.rule6;
      TextView rule6 = ViewBindings.findChildViewById(rootView, id);
      if (rule6 == null) {
        break missingId;
      }

      id = R.id.rule6Label;
      TextView rule6Label = ViewBindings.findChildViewById(rootView, id);
      if (rule6Label == null) {
        break missingId;
      }

      id = R.id.rule7;
      TextView rule7 = ViewBindings.findChildViewById(rootView, id);
      if (rule7 == null) {
        break missingId;
      }

      id = R.id.rule7Label;
      TextView rule7Label = ViewBindings.findChildViewById(rootView, id);
      if (rule7Label == null) {
        break missingId;
      }

      id = R.id.rule8;
      TextView rule8 = ViewBindings.findChildViewById(rootView, id);
      if (rule8 == null) {
        break missingId;
      }

      id = R.id.rule8Label;
      TextView rule8Label = ViewBindings.findChildViewById(rootView, id);
      if (rule8Label == null) {
        break missingId;
      }

      id = R.id.rule9;
      TextView rule9 = ViewBindings.findChildViewById(rootView, id);
      if (rule9 == null) {
        break missingId;
      }

      id = R.id.rule9Label;
      TextView rule9Label = ViewBindings.findChildViewById(rootView, id);
      if (rule9Label == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textCommentCount;
      TextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.textForNoobies;
      TextView textForNoobies = ViewBindings.findChildViewById(rootView, id);
      if (textForNoobies == null) {
        break missingId;
      }

      id = R.id.textFreeDelivery;
      TextView textFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textFreeDelivery == null) {
        break missingId;
      }

      id = R.id.textReview;
      TextView textReview = ViewBindings.findChildViewById(rootView, id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.textReviewCount;
      TextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewCount == null) {
        break missingId;
      }

      id = R.id.textSale;
      TextView textSale = ViewBindings.findChildViewById(rootView, id);
      if (textSale == null) {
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

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups returned non-null, so every argument to the
      // constructor is a real view.
      return new PurchaseInfoBinding((LinearLayout) rootView, buttonCatalogs, catalogsButtonIcon,
          catalogsButtonText, commentLayout, description, descriptionLabel, freeDeliveryLayout,
          imagePurchase, imageView16, orgName, purchaseStopTextView, rank, reviewLayout, rule1,
          rule1Label, rule2, rule2Label, rule3, rule3Label, rule4, rule4Label, rule5, rule5Label,
          rule6, rule6Label, rule7, rule7Label, rule8, rule8Label, rule9, rule9Label, shareButton,
          star, textComment, textCommentCount, textForNoobies, textFreeDelivery, textReview,
          textReviewCount, textSale, textView21, textView22, titleView);
    }
    // getResourceName gives the qualified "package:type/entry" form, for example
    // "ru.valbelia.spclub:id/rank", so the message shows the layout id and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind need no throws clause.
    // getResourceName on the line above throws Resources.NotFoundException instead if id has no
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
