/*
 * Maps fragment_categories to typed references: eight children under a LinearLayout root. inflate
 * builds the view tree and hands its root to bind. bind checks each id in sequence and constructs
 * the binding only when all eight are found, so the fields need no null checks after bind returns.
 * The first missing id aborts with a NullPointerException naming it.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_categories, rooted in a LinearLayout.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final RecyclerViewEmptySupport catalogRV;

  @NonNull
  public final TextView listEmpty;

  /**
   * Typed as plain View, so any view class under list_empty_layout is accepted. Callers get only
   * View methods such as visibility without a further cast.
   */
  @NonNull
  public final View listEmptyLayout;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final Toolbar newtoolbar;

  /**
   * Found by searching the tree under the root, independently of catalogRV and swipeRefresh. Where
   * it sits relative to them does not affect the lookup.
   */
  @NonNull
  public final RecyclerView recyclerWithBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so bind is the only way to get an instance. It stores the nine references unchecked.
   */
  private FragmentCategoriesBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRetry,
      @NonNull RecyclerViewEmptySupport catalogRV, @NonNull TextView listEmpty,
      @NonNull View listEmptyLayout, @NonNull ProgressBar listProgress, @NonNull Toolbar newtoolbar,
      @NonNull RecyclerView recyclerWithBanner, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.catalogRV = catalogRV;
    this.listEmpty = listEmpty;
    this.listEmptyLayout = listEmptyLayout;
    this.listProgress = listProgress;
    this.newtoolbar = newtoolbar;
    this.recyclerWithBanner = recyclerWithBanner;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // Lookups run in this order. For example, with buttonRetry and swipeRefresh both absent, id
      // stays R.id.buttonRetry and the message names buttonRetry.
      id = R.id.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.catalogRV;
      // A view under this id that is not a RecyclerViewEmptySupport throws ClassCastException on
      // assignment, not the missing-view exception.
      RecyclerViewEmptySupport catalogRV = ViewBindings.findChildViewById(rootView, id);
      if (catalogRV == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_empty_layout;
      // This lookup asks only for a View, so it can fail only because the id is absent, never
      // because of the view's class.
      View listEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.newtoolbar;
      Toolbar newtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar == null) {
        break missingId;
      }

      id = R.id.recycler_with_banner;
      RecyclerView recyclerWithBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithBanner == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentCategoriesBinding((LinearLayout) rootView, buttonRetry, catalogRV,
          listEmpty, listEmptyLayout, listProgress, newtoolbar, recyclerWithBanner, swipeRefresh);
    }
    // Reached only through a break. id holds the lookup that failed and is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
