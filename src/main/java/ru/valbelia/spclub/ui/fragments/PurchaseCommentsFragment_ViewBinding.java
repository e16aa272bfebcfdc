/*
 * Binds the purchase comments list, progress bar and empty-state text to the fragment and clears
 * them on unbind; unlike the catalogs binding, no toolbar is looked up here.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class PurchaseCommentsFragment_ViewBinding implements Unbinder {
  private PurchaseCommentsFragment target;

  public PurchaseCommentsFragment_ViewBinding(PurchaseCommentsFragment target, View source) {
    this.target = target;

    // The view must be a RecyclerViewEmptySupport, not just any RecyclerView, or construction
    // fails with a message naming recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
