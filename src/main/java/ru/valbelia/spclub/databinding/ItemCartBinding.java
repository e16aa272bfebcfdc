/*
 * Holds typed references to the views of the item_cart layout, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up fifteen child views by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find; when every lookup succeeds it
 * hands all the views to the private constructor. Fields never change after construction, and
 * getRoot returns the same top view that the public root field holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * Top view of the tree that bind received; getRoot returns it, and bind stores the same instance
   * in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archiveImageView;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView orgInfoHeaderTextView;

  @NonNull
  public final TextView orgInfoTextView;

  @NonNull
  public final TextView orgTextView;

  @NonNull
  public final TextView payMethodGrayTextView;

  @NonNull
  public final TextView payMethodTextView;

  @NonNull
  public final TextView paymentTextView;

  @NonNull
  public final FrameLayout rateButton;

  /**
   * Set from the same cast of rootView as the private field, so root and getRoot() always refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout statusesLayout;

  @NonNull
  public final TextView textMoreStatutesView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null once an
   * instance exists.
   */
  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView archiveImageView,
      @NonNull ImageView commentImageView, @NonNull LinearLayout linearLayout6,
      @NonNull TextView orgInfoHeaderTextView, @NonNull TextView orgInfoTextView,
      @NonNull TextView orgTextView, @NonNull TextView payMethodGrayTextView,
      @NonNull TextView payMethodTextView, @NonNull TextView paymentTextView,
      @NonNull FrameLayout rateButton, @NonNull ConstraintLayout root, @NonNull TextView statusTextView,
      @NonNull LinearLayout statusesLayout, @NonNull TextView textMoreStatutesView,
      @NonNull TextView textView7, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.archiveImageView = archiveImageView;
    this.commentImageView = commentImageView;
    this.linearLayout6 = linearLayout6;
    this.orgInfoHeaderTextView = orgInfoHeaderTextView;
    this.orgInfoTextView = orgInfoTextView;
    this.orgTextView = orgTextView;
    this.payMethodGrayTextView = payMethodGrayTextView;
    this.payMethodTextView = payMethodTextView;
    this.paymentTextView = paymentTextView;
    this.rateButton = rateButton;
    this.root = root;
    this.statusTextView = statusTextView;
    this.statusesLayout = statusesLayout;
    this.textMoreStatutesView = textMoreStatutesView;
    this.textView7 = textView7;
    this.titleTextView = titleTextView;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete type without a
   * cast even though ViewBinding only promises a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so attributes on the layout's top element that need a parent to build
   * layout parameters have nothing to resolve against, and the new view is attached nowhere.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent without adding the view; the check below then attaches it if asked, and that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks any required ID fails here with the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView; the tree's top view must be a
   * ConstraintLayout, otherwise the cast throws ClassCastException.
   */
  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID that failed; because lookups run in the order written, only the first absent view is
    // reported, even when several are absent.
    missingId: {
      id = R.id.archive_image_view;
      ImageView archiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (archiveImageView == null) {
        break missingId;
      }

      id = R.id.comment_image_view;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.org_info_header_text_view;
      TextView orgInfoHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orgInfoHeaderTextView == null) {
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

      id = R.id.pay_method_gray_text_view;
      TextView payMethodGrayTextView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodGrayTextView == null) {
        break missingId;
      }

      id = R.id.pay_method_text_view;
      TextView payMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTextView == null) {
        break missingId;
      }

      id = R.id.payment_text_view;
      TextView paymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.rate_button;
      FrameLayout rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The top view is cast rather than searched for; this cast comes after ten lookups, so a
      // tree that lacks one of those views reports that ID before any ClassCastException can
      // occur.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; rootView appears twice, as the private top
      // view and, through the earlier cast, as the public root field.
      return new ItemCartBinding((ConstraintLayout) rootView, archiveImageView, commentImageView,
          linearLayout6, orgInfoHeaderTextView, orgInfoTextView, orgTextView, payMethodGrayTextView,
          payMethodTextView, paymentTextView, rateButton, root, statusTextView, statusesLayout,
          textMoreStatutesView, textView7, titleTextView);
    }
    // getResourceName gives "package:type/entry", e.g. "ru.valbelia.spclub:id/title_text_view" when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // For a tree without rate_button, whose lookup comes before all later ones, the message ends
    // with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
