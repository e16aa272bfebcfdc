/*
 * Binds AnnouncementFragment's list, progress bar and toolbar fields to views found under the
 * given root, and clears them again on unbind. The constructor looks up each view by id through
 * ButterKnife's Utils, and that lookup throws if the id is absent or the view has another class.
 * The binding holds its target only until the first unbind.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementFragment_ViewBinding implements Unbinder {
  private AnnouncementFragment target;

  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'progressBar'", ProgressBar.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // Once target has been nulled, a second unbind has nothing to clear and throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.toolbar2 = null;
  }
}
