/*
 * Binds the fragment_storage layout, whose root is a ConstraintLayout, to final fields for two
 * image buttons, a title text, a TabLayout, a ViewPager2 and a progress bar. inflate creates the
 * view tree detached and passes its root to bind, which looks up each child by id in turn and
 * constructs the binding only once all six are found; otherwise it throws naming the first absent
 * id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.valbelia.spclub.R;

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backInfoButton;

  /**
   * Same object as rootView, exposed publicly; bind takes it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView shareInfoButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar tabProgressBar;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final TextView toolbarInfoText;

  /**
   * Reached only from bind, after every looked-up argument has been found non-null.
   */
  private FragmentStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backInfoButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView shareInfoButton, @NonNull TabLayout tabLayout,
      @NonNull ProgressBar tabProgressBar, @NonNull ViewPager2 tabViewPager,
      @NonNull TextView toolbarInfoText) {
    this.rootView = rootView;
    this.backInfoButton = backInfoButton;
    this.constraintLayout = constraintLayout;
    this.shareInfoButton = shareInfoButton;
    this.tabLayout = tabLayout;
    this.tabProgressBar = tabProgressBar;
    this.tabViewPager = tabViewPager;
    this.toolbarInfoText = toolbarInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout root, then attaches it
   * manually when asked; a true flag with a null parent fails on addView.
   */
  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that the exception after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.back_info_button;
      ImageView backInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (backInfoButton == null) {
        break missingId;
      }

      // Taken from the root by cast, so no null check applies; a root of another type throws
      // ClassCastException here before any remaining lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.share_info_button;
      ImageView shareInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_progress_bar;
      ProgressBar tabProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tabProgressBar == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_info_text;
      TextView toolbarInfoText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoText == null) {
        break missingId;
      }

      return new FragmentStorageBinding((ConstraintLayout) rootView, backInfoButton,
          constraintLayout, shareInfoButton, tabLayout, tabProgressBar, tabViewPager,
          toolbarInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tab_layout is absent, the three lookups after it never run and the message
    // names the tab_layout resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
