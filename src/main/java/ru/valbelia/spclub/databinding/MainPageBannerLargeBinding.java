/*
 * Binds the main_page_banner_large layout, which has the same shape as the smaller banner: a
 * ConstraintLayout root and one CustomViewPager. inflate produces the root, and bind finds the
 * pager by id. bind then reuses the cast root for the layout field, so layout and getRoot share
 * one view, and it throws naming the pager id if the pager is not found.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.utils.CustomViewPager;

public final class MainPageBannerLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager imagesViewPager;

  @NonNull
  public final ConstraintLayout layout;

  private MainPageBannerLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager imagesViewPager, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.imagesViewPager = imagesViewPager;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the large banner root as the result; when
    // attachToParent is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_page_banner_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBannerLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The pager id is the same one MainPageBannerBinding looks up, but each binding searches
      // only under its own root, so the lookups do not mix.
      id = R.id.imagesViewPager;
      CustomViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, since the root is cast rather than
      // looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new MainPageBannerLargeBinding((ConstraintLayout) rootView, imagesViewPager, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
