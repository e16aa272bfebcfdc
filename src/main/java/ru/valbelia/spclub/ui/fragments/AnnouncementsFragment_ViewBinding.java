/*
 * Binds AnnouncementsFragment's recycler, progress bar and toolbar fields to views under the given
 * root, and clears them on unbind. A lookup throws when its id is missing from the root or when
 * the view found is not of the requested class. The stored target is nulled on the first unbind,
 * which makes that binding single-use.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementsFragment_ViewBinding implements Unbinder {
  private AnnouncementsFragment target;

  public AnnouncementsFragment_ViewBinding(AnnouncementsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AnnouncementsFragment target = this.target;
    // Guards against a repeated unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.toolbar2 = null;
  }
}
