/*
 * Binds the backItem and toItem ImageViews of AnnouncementRecyclerAdapter's SwitchViewHolder, the
 * back and forward buttons of the switch row, and clears them in unbind. ButterKnife.bind in the
 * holder's init runs the constructor.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementRecyclerAdapter$SwitchViewHolder_ViewBinding implements Unbinder {
    private AnnouncementRecyclerAdapter.SwitchViewHolder target;

    public AnnouncementRecyclerAdapter$SwitchViewHolder_ViewBinding(
            AnnouncementRecyclerAdapter.SwitchViewHolder target, View view) {
        this.target = target;
        target.backItem = Utils.findRequiredViewAsType(view, R.id.back_item, "field 'backItem'",
                ImageView.class);
        target.toItem = Utils.findRequiredViewAsType(view, R.id.to_item, "field 'toItem'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        AnnouncementRecyclerAdapter.SwitchViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws rather than silently
        // succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.backItem = null;
        target.toItem = null;
    }
}
