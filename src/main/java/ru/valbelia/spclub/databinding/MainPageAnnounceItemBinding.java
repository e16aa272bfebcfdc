/*
 * Binds the main_page_announce_item layout, whose root is a LinearLayout, to typed fields for an
 * image, four text views and a LinearLayout. Both inflate overloads inflate the layout without
 * letting the inflater attach it, then pass the root to bind. bind looks up the children by id in
 * a fixed order and uses the root itself for the relativeLayout field. It throws naming the first
 * id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class MainPageAnnounceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout announcementButton;

  @NonNull
  public final ImageView image;

  /**
   * Not a child view: bind assigns the root here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViews;

  private MainPageAnnounceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementButton, @NonNull ImageView image,
      @NonNull LinearLayout relativeLayout, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textTitle, @NonNull TextView textViews) {
    this.rootView = rootView;
    this.announcementButton = announcementButton;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textViews = textViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageAnnounceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageAnnounceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_page_announce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageAnnounceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.announcement_button;
      LinearLayout announcementButton = ViewBindings.findChildViewById(rootView, id);
      if (announcementButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException here, before
      // any text view is checked.
      LinearLayout relativeLayout = (LinearLayout) rootView;

      // These four ids are camel case, unlike announcement_button; the layout's ids must match
      // them exactly or bind takes the error path.
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      return new MainPageAnnounceItemBinding((LinearLayout) rootView, announcementButton, image,
          relativeLayout, textDate, textDescription, textTitle, textViews);
    }
    // If only textViews is absent, every earlier lookup succeeds and id still holds R.id.textViews
    // when the loop of checks ends, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
