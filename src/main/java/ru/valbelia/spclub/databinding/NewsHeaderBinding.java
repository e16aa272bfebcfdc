/*
 * Binds the news_header layout, a ConstraintLayout containing a user avatar inside a CardView, an
 * image, a bell image and TextViews for date, description, title, user name and views. inflate
 * builds the tree and passes it to bind, which looks up nine child ids in a fixed order and stops
 * at the first missing one with an exception naming it. textWripper is the root itself, so it is
 * taken by cast rather than by lookup. All fields are final and set once by the private
 * constructor, so the references stay fixed for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class NewsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarUser;

  @NonNull
  public final CardView avatarUserCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBell;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDesc;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textViews;

  /**
   * Refers to the same ConstraintLayout as rootView, so changes made through textWripper affect
   * the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout textWripper;

  /**
   * Argument order must match bind's call; several parameters share a type, for example the five
   * TextViews, so a swap compiles but binds the wrong views.
   */
  private NewsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarUser,
      @NonNull CardView avatarUserCard, @NonNull ImageView image, @NonNull ImageView imageBell,
      @NonNull TextView newsDate, @NonNull TextView newsDesc, @NonNull TextView newsTitleTv,
      @NonNull TextView textUserName, @NonNull TextView textViews,
      @NonNull ConstraintLayout textWripper) {
    this.rootView = rootView;
    this.avatarUser = avatarUser;
    this.avatarUserCard = avatarUserCard;
    this.image = image;
    this.imageBell = imageBell;
    this.newsDate = newsDate;
    this.newsDesc = newsDesc;
    this.newsTitleTv = newsTitleTv;
    this.textUserName = textUserName;
    this.textViews = textViews;
    this.textWripper = textWripper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters, and the explicit addView attaches the root at
   * most once, when attachToParent is true.
   */
  @NonNull
  public static NewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so the error reports the first absent id in this order:
    // with both avatarUser and news_date missing, it names avatarUser.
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

      // R.id.image is also used by other layouts, but the lookup searches only this rootView's
      // tree, so it finds this layout's view.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bell;
      ImageView imageBell = ViewBindings.findChildViewById(rootView, id);
      if (imageBell == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_desc;
      TextView newsDesc = ViewBindings.findChildViewById(rootView, id);
      if (newsDesc == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.textUserName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      // Needs no null check because it is the root view itself; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout textWripper = (ConstraintLayout) rootView;

      return new NewsHeaderBinding((ConstraintLayout) rootView, avatarUser, avatarUserCard, image,
          imageBell, newsDate, newsDesc, newsTitleTv, textUserName, textViews, textWripper);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // ru.valbelia.spclub:id/news_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
