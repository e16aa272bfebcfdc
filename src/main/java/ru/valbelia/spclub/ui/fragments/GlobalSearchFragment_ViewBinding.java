/*
 * Looks up a GlobalSearchFragment's results list, progress bar and empty-state text by id, and
 * assigns them to its fields. unbind sets them back to null. A missing id or a wrong widget class
 * makes the constructor throw, with the field name in the message.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class GlobalSearchFragment_ViewBinding implements Unbinder {
  private GlobalSearchFragment target;

  public GlobalSearchFragment_ViewBinding(GlobalSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewEmptySupport.class);
    // list_progress must be a ProgressBar for this binding, and list_empty must be a TextView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    GlobalSearchFragment target = this.target;
    // Refuses a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}
