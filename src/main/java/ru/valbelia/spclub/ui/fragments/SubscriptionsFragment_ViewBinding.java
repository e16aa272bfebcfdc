/*
 * Binds a subscriptions fragment's list and its empty and progress views from an inflated layout,
 * and nulls them in unbind.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class SubscriptionsFragment_ViewBinding implements Unbinder {
  private SubscriptionsFragment target;

  public SubscriptionsFragment_ViewBinding(SubscriptionsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    // The empty and progress views are looked up without a type, so these fields take plain View
    // values and any widget class in the layout satisfies them.
    target.emptyView = Utils.findRequiredView(source, R.id.list_empty, "field 'emptyView'");
    target.progressView = Utils.findRequiredView(source, R.id.list_progress, "field 'progressView'");
  }

  @Override
  public void unbind() {
    SubscriptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressView = null;
  }
}
