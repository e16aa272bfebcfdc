/*
 * Binds the order list screen's views: a list at R.id.ordersRV, an empty-state text, an untyped
 * progress view, a BadgedTabLayout of tabs and the toolbar. The constructor stores them into five
 * fragment fields, and unbind clears exactly those five after checking the binding is still live.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.BadgedTabLayout;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ordersRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
    // No class check here: whatever View sits at R.id.list_progress is stored, so the fragment
    // field must accept a plain View.
    target.progressView = Utils.findRequiredView(source, R.id.list_progress, "field 'progressView'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.orders_tab, "field 'tabs'", BadgedTabLayout.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressView = null;
    target.tabs = null;
    target.toolbar2 = null;
  }
}
