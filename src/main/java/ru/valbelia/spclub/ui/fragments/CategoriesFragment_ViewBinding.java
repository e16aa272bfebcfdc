/*
 * Binds CategoriesFragment's swipe-refresh container, two recyclers, progress bar, empty-state
 * views, retry button and toolbar to views under the given root, and clears them on unbind. The
 * lookups run in order and throw at the first missing id or mismatched class, leaving the earlier
 * fields already assigned.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view under catalogRV must be a RecyclerViewEmptySupport, while the banner list beside it
    // only needs to be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.catalogRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.bannerRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_with_banner, "field 'bannerRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    // emptyView takes the container under list_empty_layout as a plain View with no class check.
    // emptyViewText takes the TextView under the separate list_empty id.
    target.emptyView = Utils.findRequiredView(source, R.id.list_empty_layout, "field 'emptyView'");
    target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyViewText'", TextView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CategoriesFragment target = this.target;
    // unbind succeeds only once, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.bannerRecycler = null;
    target.progressBar = null;
    target.emptyView = null;
    target.emptyViewText = null;
    target.buttonRetry = null;
    target.toolbar2 = null;
  }
}
