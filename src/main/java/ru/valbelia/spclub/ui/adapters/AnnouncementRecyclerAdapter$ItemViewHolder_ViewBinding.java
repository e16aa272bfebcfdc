/*
 * Binds the user name, avatar, text, image and divider fields of AnnouncementRecyclerAdapter's
 * ItemViewHolder to views in a content row, and clears them in unbind. ButterKnife.bind in the
 * holder's init runs this constructor before the holder sets its row click listener.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AnnouncementRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AnnouncementRecyclerAdapter.ItemViewHolder target;

    public AnnouncementRecyclerAdapter$ItemViewHolder_ViewBinding(
            AnnouncementRecyclerAdapter.ItemViewHolder target, View view) {
        this.target = target;
        target.textUserName =
                Utils.findRequiredViewAsType(view, R.id.textUserName, "field 'textUserName'",
                        TextView.class);
        target.avatarUser =
                Utils.findRequiredViewAsType(view, R.id.avatarUser, "field 'avatarUser'",
                        ImageView.class);
        target.textView =
                Utils.findRequiredViewAsType(view, R.id.text, "field 'textView'", TextView.class);
        target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'",
                ImageView.class);
        // The divider is looked up with findRequiredView and no type check, because the field is a
        // plain View and the adapter only changes its visibility.
        target.view = Utils.findRequiredView(view, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        AnnouncementRecyclerAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind throw at the null check above.
        this.target = null;
        target.textUserName = null;
        target.avatarUser = null;
        target.textView = null;
        target.image = null;
        target.view = null;
    }
}
