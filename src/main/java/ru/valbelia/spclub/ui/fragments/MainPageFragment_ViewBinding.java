/*
 * Binds the views of a MainPageFragment's layout to five fragment fields: the catalog list,
 * coordinator layout, progress bar, empty-state text and toolbar. Nothing here sets a click
 * listener, so unbind only clears the fields, and a second call throws.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  public MainPageFragment_ViewBinding(MainPageFragment target, View source) {
    this.target = target;

    // The catalogRV id must resolve to the app's RecyclerViewEmptySupport, or the required lookup
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.catalogRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.coordinatorView = Utils.findRequiredViewAsType(source, R.id.coordinator_view, "field 'coordinatorView'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
    // toolbar2 is bound to the view with id newtoolbar.
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.recyclerView = null;
    target.coordinatorView = null;
    target.progressBar = null;
    target.emptyView = null;
    target.toolbar2 = null;
  }
}
