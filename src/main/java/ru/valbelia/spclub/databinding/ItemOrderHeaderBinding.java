/*
 * Holds typed references to the views of the item_order_header layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes it to bind. bind looks up each required child by id, builds the nested delivery-select
 * binding for the card_office child, and hands everything to the private constructor. A binding
 * exists only when every required view was found; otherwise bind throws and no partial object is
 * returned. The instance keeps no state beyond these final references, so it can also be created
 * from an existing view with bind alone.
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

public final class ItemOrderHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the public root field points to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalSaving;

  @NonNull
  public final ImageView archiveImageView;

  /**
   * Binding for the included delivery-select layout, built from the view with id card_office, so
   * that layout's own views are reached through this field rather than through the header's
   * fields.
   */
  @NonNull
  public final ItemOrderHeaderDeliverySelectBinding cardOffice;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView orgInfoTextView;

  @NonNull
  public final TextView orgTextView;

  /**
   * Same object as rootView; bind assigns it by casting the root view itself rather than by
   * searching its children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout savingLayout;

  @NonNull
  public final TextView savingText;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout statusesLayout;

  @NonNull
  public final TextView textMoreStatutesView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalSaving, @NonNull ImageView archiveImageView,
      @NonNull ItemOrderHeaderDeliverySelectBinding cardOffice, @NonNull ImageView commentImageView,
      @NonNull ImageView imageInfo, @NonNull LinearLayout linearLayout6,
      @NonNull TextView orgInfoTextView, @NonNull TextView orgTextView,
      @NonNull ConstraintLayout root, @NonNull LinearLayout savingLayout,
      @NonNull TextView savingText, @NonNull TextView statusTextView,
      @NonNull LinearLayout statusesLayout, @NonNull TextView textMoreStatutesView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalSaving = additionalSaving;
    this.archiveImageView = archiveImageView;
    this.cardOffice = cardOffice;
    this.commentImageView = commentImageView;
    this.imageInfo = imageInfo;
    this.linearLayout6 = linearLayout6;
    this.orgInfoTextView = orgInfoTextView;
    this.orgTextView = orgTextView;
    this.root = root;
    this.savingLayout = savingLayout;
    this.savingText = savingText;
    this.statusTextView = statusTextView;
    this.statusesLayout = statusesLayout;
    this.textMoreStatutesView = textMoreStatutesView;
    this.titleTextView = titleTextView;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and its
    // layout_ attributes are not resolved against any parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build LayoutParams for
    // the root from parent, while the code below does the adding; parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one that is absent. For example, if only
   * title_text_view were missing, the thirteen earlier lookups succeed and the exception names
   * that id. rootView must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemOrderHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.additionalSaving;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what drives each break below.
      TextView additionalSaving = ViewBindings.findChildViewById(rootView, id);
      if (additionalSaving == null) {
        break missingId;
      }

      id = R.id.archive_image_view;
      ImageView archiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (archiveImageView == null) {
        break missingId;
      }

      id = R.id.card_office;
      View cardOffice = ViewBindings.findChildViewById(rootView, id);
      if (cardOffice == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the included layout throws from
      // there, naming the nested id, before comment_image_view and later ids are checked.
      ItemOrderHeaderDeliverySelectBinding binding_cardOffice = ItemOrderHeaderDeliverySelectBinding.bind(cardOffice);

      id = R.id.comment_image_view;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.org_info_text_view;
      TextView orgInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoTextView == null) {
        break missingId;
      }

      id = R.id.org_text_view;
      TextView orgTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgTextView == null) {
        break missingId;
      }

      // The root itself is not looked up; it is taken by casting, which throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.saving_layout;
      LinearLayout savingLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingLayout == null) {
        break missingId;
      }

      id = R.id.savingText;
      TextView savingText = ViewBindings.findChildViewById(rootView, id);
      if (savingText == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.statuses_layout;
      LinearLayout statusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusesLayout == null) {
        break missingId;
      }

      id = R.id.text_more_statutes_view;
      TextView textMoreStatutesView = ViewBindings.findChildViewById(rootView, id);
      if (textMoreStatutesView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemOrderHeaderBinding((ConstraintLayout) rootView, additionalSaving,
          archiveImageView, binding_cardOffice, commentImageView, imageInfo, linearLayout6,
          orgInfoTextView, orgTextView, root, savingLayout, savingText, statusTextView,
          statusesLayout, textMoreStatutesView, titleTextView);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails at bind time with the
    // id's name in the message, rather than leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
