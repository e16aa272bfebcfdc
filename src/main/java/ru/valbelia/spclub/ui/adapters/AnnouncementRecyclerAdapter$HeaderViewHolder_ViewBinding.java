/*
 * Binds the title, date, desc and textViews fields of AnnouncementRecyclerAdapter's
 * HeaderViewHolder to TextViews in the announcement header row, and clears them in unbind. The
 * holder's init calls ButterKnife.bind, which runs this constructor before the adapter fills in
 * the texts in onBindViewHolder.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private AnnouncementRecyclerAdapter.HeaderViewHolder target;

    public AnnouncementRecyclerAdapter$HeaderViewHolder_ViewBinding(
            AnnouncementRecyclerAdapter.HeaderViewHolder target, View view) {
        this.target = target;
        // Each id must match the holder's @BindView annotation and exist in the row as a TextView,
        // or the lookup fails with the quoted field name.
        target.title =
                Utils.findRequiredViewAsType(view, R.id.announcment_title_tv, "field 'title'",
                        TextView.class);
        target.date =
                Utils.findRequiredViewAsType(view, R.id.announcement_date, "field 'date'",
                        TextView.class);
        target.desc =
                Utils.findRequiredViewAsType(view, R.id.announcement_desc, "field 'desc'",
                        TextView.class);
        target.textViews =
                Utils.findRequiredViewAsType(view, R.id.textViews, "field 'textViews'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementRecyclerAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.date = null;
        target.desc = null;
        target.textViews = null;
    }
}
