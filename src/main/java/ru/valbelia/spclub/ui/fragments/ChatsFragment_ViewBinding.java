/*
 * Binds a ChatsFragment's list, empty-state and progress views from its layout, and nulls them in
 * unbind. The list must be a RecyclerViewEmptySupport with id chatsRV. A missing or mistyped view
 * makes the constructor throw.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class ChatsFragment_ViewBinding implements Unbinder {
  private ChatsFragment target;

  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chatsRV, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    target.emptyView = Utils.findRequiredView(source, R.id.list_empty, "field 'emptyView'");
    target.progressView = Utils.findRequiredView(source, R.id.list_progress, "field 'progressView'");
  }

  @Override
  public void unbind() {
    ChatsFragment target = this.target;
    // Guards against unbinding twice, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.progressView = null;
  }
}
