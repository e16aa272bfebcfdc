/*
 * Binds the main_page_banner_large_item layout, whose root is a CardView, to a LinearLayout and an
 * ImageView found by id. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks advert_button first and image second, then casts the root to CardView and returns the
 * binding. If a child is absent, it throws naming the first missing id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class MainPageBannerLargeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view under advert_button must be a LinearLayout, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout advertButton;

  @NonNull
  public final ImageView image;

  private MainPageBannerLargeItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout advertButton, @NonNull ImageView image) {
    this.rootView = rootView;
    this.advertButton = advertButton;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBannerLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBannerLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the card root is what bind receives; attaching it
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.main_page_banner_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBannerLargeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.advert_button;
      LinearLayout advertButton = ViewBindings.findChildViewById(rootView, id);
      if (advertButton == null) {
        break missingId;
      }

      // R.id.image is also looked up by MainPageAnnounceItemBinding; this lookup is scoped to this
      // root, so only a view inside this card can match.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would be.
      return new MainPageBannerLargeItemBinding((CardView) rootView, advertButton, image);
    }
    // id holds advert_button or image, whichever lookup failed first, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
