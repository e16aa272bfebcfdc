/*
 * Binds the announcementAnotherHeader field of AnnouncementRecyclerAdapter's
 * AnotherHeaderViewHolder to the TextView with the same id in its row, and clears it in unbind.
 * ButterKnife.bind in the holder's init runs the constructor.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementRecyclerAdapter$AnotherHeaderViewHolder_ViewBinding implements Unbinder {
    private AnnouncementRecyclerAdapter.AnotherHeaderViewHolder target;

    public AnnouncementRecyclerAdapter$AnotherHeaderViewHolder_ViewBinding(
            AnnouncementRecyclerAdapter.AnotherHeaderViewHolder target, View view) {
        this.target = target;
        target.announcementAnotherHeader =
                Utils.findRequiredViewAsType(view, R.id.announcement_another_header,
                        "field 'announcementAnotherHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementRecyclerAdapter.AnotherHeaderViewHolder target = this.target;
        // The first unbind drops the target reference, so a second call throws here instead of
        // clearing the field twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.announcementAnotherHeader = null;
    }
}
