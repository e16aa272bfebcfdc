/*
 * Binds the recyclerView and listProgress fields of AnnouncementRecyclerAdapter's
 * AnotherAnnouncementsRVViewHolder to the views with matching ids inside its row, and clears them
 * again in unbind. ButterKnife.bind in the holder's init runs this constructor once per holder.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementRecyclerAdapter$AnotherAnnouncementsRVViewHolder_ViewBinding implements Unbinder {
    private AnnouncementRecyclerAdapter.AnotherAnnouncementsRVViewHolder target;

    public AnnouncementRecyclerAdapter$AnotherAnnouncementsRVViewHolder_ViewBinding(
            AnnouncementRecyclerAdapter.AnotherAnnouncementsRVViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the row
        // or the view found has another type.
        target.recyclerView = Utils.findRequiredViewAsType(view,
                R.id.another_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.listProgress = Utils.findRequiredViewAsType(view, R.id.list_progress,
                "field 'listProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AnnouncementRecyclerAdapter.AnotherAnnouncementsRVViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.listProgress = null;
    }
}
