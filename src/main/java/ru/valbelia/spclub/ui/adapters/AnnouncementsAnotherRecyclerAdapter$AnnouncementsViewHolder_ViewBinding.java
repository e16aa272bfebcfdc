/*
 * Looks up three TextViews in an announcement row by resource id and writes them into the holder's
 * fields. unbind later nulls those same fields. The constructor must run before unbind, and a
 * binding can be unbound only once.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * ButterKnife binding for the announcement row of AnnouncementsAnotherRecyclerAdapter: it fills the
 * annotated fields from the row view.
 */
public final class AnnouncementsAnotherRecyclerAdapter$AnnouncementsViewHolder_ViewBinding implements Unbinder {
    private AnnouncementsAnotherRecyclerAdapter.AnnouncementsViewHolder target;

    /**
     * Each lookup throws an IllegalStateException naming the quoted field if its id is missing
     * from view or is not a TextView. The row layout must therefore contain textTitle, textDate
     * and textViews.
     */
    public AnnouncementsAnotherRecyclerAdapter$AnnouncementsViewHolder_ViewBinding(
            AnnouncementsAnotherRecyclerAdapter.AnnouncementsViewHolder target, View view) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.textTitle, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(view, R.id.textDate, "field 'date'", TextView.class);
        target.textViews = Utils.findRequiredViewAsType(view, R.id.textViews, "field 'textViews'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementsAnotherRecyclerAdapter.AnnouncementsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.date = null;
        target.textViews = null;
    }
}
