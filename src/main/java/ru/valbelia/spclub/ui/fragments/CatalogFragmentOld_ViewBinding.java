/*
 * Binds CatalogFragmentOld's list, toolbar, progress bar and empty-message fields to views under
 * the given root, and nulls them on unbind. A lookup throws if its id is missing or if its view is
 * not of the requested class.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class CatalogFragmentOld_ViewBinding implements Unbinder {
  private CatalogFragmentOld target;

  public CatalogFragmentOld_ViewBinding(CatalogFragmentOld target, View source) {
    this.target = target;

    // The view under catalogRV must be a RecyclerViewEmptySupport, not just any RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.catalogRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CatalogFragmentOld target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar2 = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
