/*
 * Binds the announcment_header layout: a ConstraintLayout root holding date, description, title
 * and other text views plus an image. inflate builds the tree and passes the root to bind. bind
 * resolves five children by id, reuses the root as textWripper, and either returns a fully
 * populated binding or throws naming the first missing view.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class AnnouncmentHeaderBinding implements ViewBinding {
  /**
   * Layout root. textWripper refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final TextView announcementDesc;

  @NonNull
  public final TextView announcmentTitleTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textViews;

  /**
   * Same object as rootView; bind fills it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout textWripper;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private AnnouncmentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementDate, @NonNull TextView announcementDesc,
      @NonNull TextView announcmentTitleTv, @NonNull ImageView image,
      @NonNull TextView textViews, @NonNull ConstraintLayout textWripper) {
    this.rootView = rootView;
    this.announcementDate = announcementDate;
    this.announcementDesc = announcementDesc;
    this.announcmentTitleTv = announcmentTitleTv;
    this.image = image;
    this.textViews = textViews;
    this.textWripper = textWripper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent afterwards only when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static AnnouncmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in order: date, desc, title, image, textViews. For example, if the first
   * three are present but image is missing, id equals R.id.image on exit, and that name goes into
   * the exception.
   */
  @NonNull
  public static AnnouncmentHeaderBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.announcement_date;
      TextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcement_desc;
      TextView announcementDesc = ViewBindings.findChildViewById(rootView, id);
      if (announcementDesc == null) {
        break missingId;
      }

      id = R.id.announcment_title_tv;
      TextView announcmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (announcmentTitleTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      // The wrapper is the root itself, so no lookup happens and id keeps the textViews value from
      // the step before.
      ConstraintLayout textWripper = (ConstraintLayout) rootView;

      // Every one of the five lookups returned a view, so all fields are non-null.
      return new AnnouncmentHeaderBinding((ConstraintLayout) rootView, announcementDate,
          announcementDesc, announcmentTitleTv, image, textViews, textWripper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
