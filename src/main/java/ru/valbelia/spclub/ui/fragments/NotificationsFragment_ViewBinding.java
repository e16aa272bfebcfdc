/*
 * Connects the notifications list, its empty-state text, a progress view and the toolbar to the
 * fragment's fields, and releases them on unbind. The list is looked up as
 * RecyclerViewEmptySupport rather than a plain RecyclerView, so the layout must hold that class at
 * R.id.notifysRV.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notifysRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
    // progressView is fetched with no type check, so any View found at R.id.list_progress is
    // accepted.
    target.progressView = Utils.findRequiredView(source, R.id.list_progress, "field 'progressView'");
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressView = null;
    target.toolbar2 = null;
  }
}
