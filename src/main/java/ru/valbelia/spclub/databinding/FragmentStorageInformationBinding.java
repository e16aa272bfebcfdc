/*
 * Binds the fragment_storage_information layout, rooted in a NestedScrollView, to seventeen typed
 * final fields plus the root. inflate builds the view tree and calls bind, which resolves every
 * field by id lookup in declaration order; none of the public fields is the root itself, so all
 * seventeen views go through a null check. The first id not found ends the search and is reported
 * in a NullPointerException carrying its resource name.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentStorageInformationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; no public field aliases it, since every public field comes from a
   * child lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout acceptanceIcon;

  @NonNull
  public final TextView acceptanceIconText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout deliveryIcon;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed only as View, so bind accepts any widget carrying this id; divider2 below is the same.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Declared as FrameLayout, so the view with this id must be a FrameLayout or subclass; the
   * generic lookup casts on assignment and a different type throws ClassCastException instead of
   * breaking out.
   */
  @NonNull
  public final FrameLayout forumDiscussion;

  @NonNull
  public final LinearLayout freezeIcon;

  @NonNull
  public final LinearLayout payCardLayout;

  @NonNull
  public final LinearLayout payCashLayout;

  @NonNull
  public final LinearLayout payQrCodeLayout;

  @NonNull
  public final LinearLayout payVariantsLayout;

  @NonNull
  public final FrameLayout phoneButton;

  @NonNull
  public final TextView phoneText;

  /**
   * Accepts the seventeen views in the order they are declared; only bind calls it, after all of
   * them are found.
   */
  private FragmentStorageInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout acceptanceIcon, @NonNull TextView acceptanceIconText,
      @NonNull TextView addressText, @NonNull LinearLayout contactLayout,
      @NonNull LinearLayout deliveryIcon, @NonNull ConstraintLayout descriptionLayout,
      @NonNull TextView descriptionText, @NonNull View divider1, @NonNull View divider2,
      @NonNull FrameLayout forumDiscussion, @NonNull LinearLayout freezeIcon,
      @NonNull LinearLayout payCardLayout, @NonNull LinearLayout payCashLayout,
      @NonNull LinearLayout payQrCodeLayout, @NonNull LinearLayout payVariantsLayout,
      @NonNull FrameLayout phoneButton, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.acceptanceIcon = acceptanceIcon;
    this.acceptanceIconText = acceptanceIconText;
    this.addressText = addressText;
    this.contactLayout = contactLayout;
    this.deliveryIcon = deliveryIcon;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.forumDiscussion = forumDiscussion;
    this.freezeIcon = freezeIcon;
    this.payCardLayout = payCardLayout;
    this.payCashLayout = payCashLayout;
    this.payQrCodeLayout = payQrCodeLayout;
    this.payVariantsLayout = payVariantsLayout;
    this.phoneButton = phoneButton;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied after inflation through addView rather than by the inflater, which
   * keeps the returned view equal to the layout root; a null parent with true throws there.
   */
  @NonNull
  public static FragmentStorageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageInformationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the id that came back null.
    int id;
    // Seventeen lookups run in sequence inside this block; breaking out skips the return and lands
    // on the exception.
    missingId: {
      id = R.id.acceptance_icon;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which is what triggers each break.
      LinearLayout acceptanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceIcon == null) {
        break missingId;
      }

      id = R.id.acceptance_icon_text;
      TextView acceptanceIconText = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceIconText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      LinearLayout deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.forum_discussion;
      FrameLayout forumDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (forumDiscussion == null) {
        break missingId;
      }

      id = R.id.freeze_icon;
      LinearLayout freezeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freezeIcon == null) {
        break missingId;
      }

      id = R.id.pay_card_layout;
      LinearLayout payCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (payCardLayout == null) {
        break missingId;
      }

      id = R.id.pay_cash_layout;
      LinearLayout payCashLayout = ViewBindings.findChildViewById(rootView, id);
      if (payCashLayout == null) {
        break missingId;
      }

      id = R.id.pay_qr_code_layout;
      LinearLayout payQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payQrCodeLayout == null) {
        break missingId;
      }

      id = R.id.pay_variants_layout;
      LinearLayout payVariantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (payVariantsLayout == null) {
        break missingId;
      }

      id = R.id.phone_button;
      FrameLayout phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a root that is not a NestedScrollView throws
      // ClassCastException only after all lookups succeed.
      return new FragmentStorageInformationBinding((NestedScrollView) rootView, acceptanceIcon,
          acceptanceIconText, addressText, contactLayout, deliveryIcon, descriptionLayout,
          descriptionText, divider1, divider2, forumDiscussion, freezeIcon, payCardLayout,
          payCashLayout, payQrCodeLayout, payVariantsLayout, phoneButton, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with phone_button missing but every earlier id present, sixteen lookups run,
    // phone_text is never searched, and the message ends with the phone_button resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
