/*
 * Wraps the item_announcement_new layout in typed fields. inflate creates the tree without
 * attaching it through the inflater, optionally adds it to a parent, and passes the root to bind.
 * bind looks up nine child ids in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. The root fills two fields: the rootView returned by getRoot,
 * and containerAnnouncementItemNew.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.valbelia.spclub.R;

public final class ItemAnnouncementNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarUser;

  @NonNull
  public final CardView avatarUserCard;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView: bind fills it by casting the root, never by looking up an id.
   */
  @NonNull
  public final ConstraintLayout containerAnnouncementItemNew;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textUserName;

  /**
   * Typed only as View, so callers that need widget methods must cast it themselves.
   */
  @NonNull
  public final View view;

  private ItemAnnouncementNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarUser, @NonNull CardView avatarUserCard, @NonNull Barrier barrier,
      @NonNull ConstraintLayout containerAnnouncementItemNew, @NonNull Guideline guideline2,
      @NonNull ImageView image, @NonNull MaterialCardView imageCard, @NonNull TextView text,
      @NonNull TextView textUserName, @NonNull View view) {
    this.rootView = rootView;
    this.avatarUser = avatarUser;
    this.avatarUserCard = avatarUserCard;
    this.barrier = barrier;
    this.containerAnnouncementItemNew = containerAnnouncementItemNew;
    this.guideline2 = guideline2;
    this.image = image;
    this.imageCard = imageCard;
    this.text = text;
    this.textUserName = textUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; with true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_announcement_new, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatarUser;
      ImageView avatarUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.avatarUserCard;
      CardView avatarUserCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarUserCard == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This cast runs after the first three lookups. A layout missing avatarUser, avatarUserCard
      // or barrier therefore reports the missing id before a wrong root type can raise
      // ClassCastException.
      ConstraintLayout containerAnnouncementItemNew = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemAnnouncementNewBinding((ConstraintLayout) rootView, avatarUser, avatarUserCard,
          barrier, containerAnnouncementItemNew, guideline2, image, imageCard, text, textUserName,
          view);
    }
    // Example: if avatarUser and avatarUserCard are found but barrier is not, id still holds
    // R.id.barrier here and the message carries that resource's full name. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
