/*
 * Connects the purchase catalogs fragment to its recycler, progress bar, empty-state text and
 * toolbar, and disconnects them in unbind. The binding holds the fragment only until unbind;
 * afterwards its target is null and another unbind fails.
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

public final class PurchaseCatalogsFragment_ViewBinding implements Unbinder {
  private PurchaseCatalogsFragment target;

  public PurchaseCatalogsFragment_ViewBinding(PurchaseCatalogsFragment target, View source) {
    this.target = target;

    // Lookups run in order, so if an earlier id is missing the exception stops the constructor and
    // the later fields stay unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PurchaseCatalogsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.emptyView = null;
    target.toolbar2 = null;
  }
}
