/*
 * Binds CategoryFragment's swipe-refresh container, list, progress bar, empty-state views, retry
 * button and toolbar to views under the given root, and nulls them on unbind. Each lookup throws
 * when its id is missing or its view has the wrong class. Fields set before a failing lookup stay
 * assigned.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // catalogRV must resolve to a RecyclerViewEmptySupport or a subclass of it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.catalogRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    // The empty-state container is accepted as any View. Its text comes from the separate
    // list_empty id and must be a TextView.
    target.emptyView = Utils.findRequiredView(source, R.id.list_empty_layout, "field 'emptyView'");
    target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyViewText'", TextView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // target is cleared right after this check, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyView = null;
    target.emptyViewText = null;
    target.buttonRetry = null;
    target.toolbar2 = null;
  }
}
