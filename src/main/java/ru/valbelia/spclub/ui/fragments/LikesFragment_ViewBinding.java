/*
 * Binds a LikesFragment's list, empty-state text, progress bar and toolbar to its fields, and
 * clears them in unbind. Every lookup is required and typed, so the layout must supply each id
 * with a compatible widget.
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

public final class LikesFragment_ViewBinding implements Unbinder {
  private LikesFragment target;

  public LikesFragment_ViewBinding(LikesFragment target, View source) {
    this.target = target;

    // The list is found at R.id.catalogRV and must be a RecyclerViewEmptySupport.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.catalogRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.listEmpty = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'listEmpty'", TextView.class);
    target.listProgress = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'listProgress'", ProgressBar.class);
    // toolbar2 is bound from R.id.newtoolbar and must be an androidx Toolbar. An
    // android.widget.Toolbar at that id fails the type check.
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LikesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw above.
    this.target = null;

    target.recyclerView = null;
    target.listEmpty = null;
    target.listProgress = null;
    target.toolbar2 = null;
  }
}
