/*
 * Binds the card_item_item layout, whose root is a LinearLayout, to thirty-nine typed public
 * fields covering its buttons, counter, comment blocks, price and sum texts, status and
 * availability layouts, icons and dividers. Callers either use one of the two inflate methods,
 * which create the view tree and pass it on, or call bind directly with a tree they already have,
 * and every route ends in bind. bind resolves each child id in a fixed sequence, stops at the
 * first absent one and throws, so a binding exists only when all thirty-nine views were found. The
 * fields are final and are never reassigned.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * Instances can only be obtained through bind, because the constructor is private, and this is
 * what guarantees that no field is null.
 */
public final class CardItemItemBinding implements ViewBinding {
  /**
   * Stored privately and exposed by getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper and a View subclass, so it is found by the same id
   * lookup, and a missing barrier id fails bind just as a missing visible view does.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * buttonApply, buttonMinus and buttonPlus are ImageViews, not Buttons, so only View-level
   * methods such as click listeners and the ImageView image setters apply to them.
   */
  @NonNull
  public final ImageView buttonApply;

  /**
   * Unlike the neighbouring button fields, this one is a real Button, so it carries text through
   * the TextView methods that Button inherits.
   */
  @NonNull
  public final Button buttonComment;

  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final ImageView buttonPlus;

  @NonNull
  public final TextView cardParams;

  @NonNull
  public final LinearLayout cardStatusLayout;

  @NonNull
  public final TextView cardStatusTextView;

  @NonNull
  public final LinearLayout catalogHeaderLayout;

  @NonNull
  public final TextView catalogTitleTextView;

  @NonNull
  public final LinearLayout commentOrgLayout;

  @NonNull
  public final LinearLayout commentUserLayout;

  /**
   * The only RelativeLayout among the container fields; every other layout field here is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView deliverySum;

  @NonNull
  public final TextView deliverySumTitle;

  /**
   * divider and divider3 are typed as plain View, so the lookup accepts any view class under those
   * ids and callers get only View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout fridgeLayout;

  @NonNull
  public final TextView goodsPriceTV;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconCatalog;

  @NonNull
  public final ImageView imageAvatarOrg;

  @NonNull
  public final ImageView imageAvatarUser;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  /**
   * The one editable field: as an EditText, its getText returns an Editable that both the user and
   * code can change.
   */
  @NonNull
  public final EditText orderCount;

  @NonNull
  public final TextView orgComment;

  @NonNull
  public final TextView orgSum;

  @NonNull
  public final TextView orgSumTitle;

  @NonNull
  public final TextView savingDateText;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout unavailableLayout;

  @NonNull
  public final LinearLayout unavailableLayoutToPurchase;

  @NonNull
  public final TextView userComment;

  /**
   * Parameters arrive in the order bind resolves them. The constructor only stores references and
   * makes no checks, relying on bind to have rejected missing views.
   */
  private CardItemItemBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView buttonApply, @NonNull Button buttonComment, @NonNull ImageView buttonMinus,
      @NonNull ImageView buttonPlus, @NonNull TextView cardParams,
      @NonNull LinearLayout cardStatusLayout, @NonNull TextView cardStatusTextView,
      @NonNull LinearLayout catalogHeaderLayout, @NonNull TextView catalogTitleTextView,
      @NonNull LinearLayout commentOrgLayout, @NonNull LinearLayout commentUserLayout,
      @NonNull RelativeLayout countLayout, @NonNull TextView deliverySum,
      @NonNull TextView deliverySumTitle, @NonNull View divider, @NonNull View divider3,
      @NonNull LinearLayout fridgeLayout, @NonNull TextView goodsPriceTV, @NonNull ImageView icon,
      @NonNull ImageView iconCatalog, @NonNull ImageView imageAvatarOrg,
      @NonNull ImageView imageAvatarUser, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19, @NonNull EditText orderCount,
      @NonNull TextView orgComment, @NonNull TextView orgSum, @NonNull TextView orgSumTitle,
      @NonNull TextView savingDateText, @NonNull TextView textDelete, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView19, @NonNull TextView titleTextView,
      @NonNull LinearLayout unavailableLayout,
      @NonNull LinearLayout unavailableLayoutToPurchase, @NonNull TextView userComment) {
    // Plain assignments with no copying, so the binding shares the same view objects that stay in
    // the view tree.
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonApply = buttonApply;
    this.buttonComment = buttonComment;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.cardParams = cardParams;
    this.cardStatusLayout = cardStatusLayout;
    this.cardStatusTextView = cardStatusTextView;
    this.catalogHeaderLayout = catalogHeaderLayout;
    this.catalogTitleTextView = catalogTitleTextView;
    this.commentOrgLayout = commentOrgLayout;
    this.commentUserLayout = commentUserLayout;
    this.countLayout = countLayout;
    this.deliverySum = deliverySum;
    this.deliverySumTitle = deliverySumTitle;
    this.divider = divider;
    this.divider3 = divider3;
    this.fridgeLayout = fridgeLayout;
    this.goodsPriceTV = goodsPriceTV;
    this.icon = icon;
    this.iconCatalog = iconCatalog;
    this.imageAvatarOrg = imageAvatarOrg;
    this.imageAvatarUser = imageAvatarUser;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.orderCount = orderCount;
    this.orgComment = orgComment;
    this.orgSum = orgSum;
    this.orgSumTitle = orgSumTitle;
    this.savingDateText = savingDateText;
    this.textDelete = textDelete;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView19 = textView19;
    this.titleTextView = titleTextView;
    this.unavailableLayout = unavailableLayout;
    this.unavailableLayoutToPurchase = unavailableLayoutToPurchase;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a child of it.
    return rootView;
  }

  @NonNull
  public static CardItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so no container supplies layout parameters for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root that suit that
    // container type. Passing false keeps the root detached, so the returned view is the root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.card_item_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CardItemItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id being searched is still readable after a
    // break.
    int id;
    // Each of the thirty-nine steps writes id before searching, then breaks out of the block if
    // the search returns null. The return inside the block is reached only when every search
    // succeeded. For example, if orderCount is missing, id equals R.id.orderCount at the break,
    // and views after it such as org_comment are never searched.
    missingId: {
      id = R.id.barrier;
      // The lookup result is assigned to a typed local. If the view under this id has a different
      // class, the implicit cast throws ClassCastException here instead of reaching the missing-id
      // error below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonApply;
      ImageView buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonComment;
      Button buttonComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonComment == null) {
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

      // Each field name is the camel-case form of its id, for example card_params becomes
      // cardParams. Renaming an id in the layout changes the R.id constant this line needs.
      id = R.id.card_params;
      TextView cardParams = ViewBindings.findChildViewById(rootView, id);
      if (cardParams == null) {
        break missingId;
      }

      id = R.id.card_status_layout;
      LinearLayout cardStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusLayout == null) {
        break missingId;
      }

      id = R.id.card_status_text_view;
      TextView cardStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTextView == null) {
        break missingId;
      }

      id = R.id.catalog_header_layout;
      LinearLayout catalogHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogHeaderLayout == null) {
        break missingId;
      }

      id = R.id.catalog_title_text_view;
      TextView catalogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitleTextView == null) {
        break missingId;
      }

      id = R.id.commentOrgLayout;
      LinearLayout commentOrgLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentOrgLayout == null) {
        break missingId;
      }

      id = R.id.commentUserLayout;
      LinearLayout commentUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentUserLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.deliverySum;
      TextView deliverySum = ViewBindings.findChildViewById(rootView, id);
      if (deliverySum == null) {
        break missingId;
      }

      id = R.id.deliverySumTitle;
      TextView deliverySumTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySumTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.fridge_layout;
      LinearLayout fridgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fridgeLayout == null) {
        break missingId;
      }

      id = R.id.goodsPriceTV;
      TextView goodsPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTV == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_catalog;
      ImageView iconCatalog = ViewBindings.findChildViewById(rootView, id);
      if (iconCatalog == null) {
        break missingId;
      }

      id = R.id.imageAvatarOrg;
      ImageView imageAvatarOrg = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarOrg == null) {
        break missingId;
      }

      id = R.id.imageAvatarUser;
      ImageView imageAvatarUser = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatarUser == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.orderCount;
      EditText orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.org_comment;
      TextView orgComment = ViewBindings.findChildViewById(rootView, id);
      if (orgComment == null) {
        break missingId;
      }

      id = R.id.orgSum;
      TextView orgSum = ViewBindings.findChildViewById(rootView, id);
      if (orgSum == null) {
        break missingId;
      }

      id = R.id.orgSumTitle;
      TextView orgSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (orgSumTitle == null) {
        break missingId;
      }

      id = R.id.savingDateText;
      TextView savingDateText = ViewBindings.findChildViewById(rootView, id);
      if (savingDateText == null) {
        break missingId;
      }

      id = R.id.textDelete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unavailable_layout;
      LinearLayout unavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLayout == null) {
        break missingId;
      }

      id = R.id.unavailable_layout_to_purchase;
      LinearLayout unavailableLayoutToPurchase = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLayoutToPurchase == null) {
        break missingId;
      }

      // The last lookup; getting past it means all thirty-nine child views exist.
      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so if the layout's root is not a LinearLayout
      // this throws ClassCastException even though every child was found.
      return new CardItemItemBinding((LinearLayout) rootView, barrier, buttonApply, buttonComment,
          buttonMinus, buttonPlus, cardParams, cardStatusLayout, cardStatusTextView,
          catalogHeaderLayout, catalogTitleTextView, commentOrgLayout, commentUserLayout,
          countLayout, deliverySum, deliverySumTitle, divider, divider3, fridgeLayout, goodsPriceTV,
          icon, iconCatalog, imageAvatarOrg, imageAvatarUser, imageView17, imageView18, imageView19,
          orderCount, orgComment, orgSum, orgSumTitle, savingDateText, textDelete, textView12,
          textView13, textView19, titleTextView, unavailableLayout, unavailableLayoutToPurchase,
          userComment);
    }
    // The message carries the resource name of the missing id, for example
    // "ru.valbelia.spclub:id/orderCount", rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here at bind time as a NullPointerException, so the fields never
    // need null checks where they are used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
