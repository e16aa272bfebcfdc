/*
 * Wraps the banner layout, a CardView root holding one ImageView, in typed fields. Both inflate
 * overloads end in bind, which finds the image by id and either builds the binding or throws
 * naming the missing id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class MainPageBannerLargeMajorItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  private MainPageBannerLargeMajorItemBinding(@NonNull CardView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the inflated root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static MainPageBannerLargeMajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBannerLargeMajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the new root rather than parent. Attaching
    // happens afterwards, and only on request; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.main_page_banner_large_major_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBannerLargeMajorItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept here so that a break can report the view that was not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new MainPageBannerLargeMajorItemBinding((CardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
