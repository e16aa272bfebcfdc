/*
 * Binds the main_page_banner layout, a ConstraintLayout root holding one CustomViewPager. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the pager by id,
 * casts the root for both getRoot and the layout field, and throws naming the pager id if it is
 * absent.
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

public final class MainPageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager imagesViewPager;

  /**
   * Same object as the private rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  private MainPageBannerBinding(@NonNull ConstraintLayout rootView,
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
  public static MainPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the banner root itself; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.main_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imagesViewPager;
      CustomViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the pager
      // lookup has already succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new MainPageBannerBinding((ConstraintLayout) rootView, imagesViewPager, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
