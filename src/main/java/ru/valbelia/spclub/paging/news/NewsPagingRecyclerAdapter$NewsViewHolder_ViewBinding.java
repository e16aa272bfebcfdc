/*
 * Binds the five views of a news row holder to its fields by view id, and clears them again on
 * unbind.
 */
package ru.valbelia.spclub.paging.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

// Looked up by ButterKnife through the holder's class name, so the name must stay as is.
public final class NewsPagingRecyclerAdapter$NewsViewHolder_ViewBinding implements Unbinder {
    private NewsPagingRecyclerAdapter.NewsViewHolder target;

    public NewsPagingRecyclerAdapter$NewsViewHolder_ViewBinding(NewsPagingRecyclerAdapter.NewsViewHolder target,
            View view) {
        this.target = target;
        // Each lookup throws if the id is missing from the view or the view has a different type,
        // and the quoted field name goes into that message.
        target.title = Utils.findRequiredViewAsType(view,
                R.id.textTitle, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(view,
                R.id.textDate, "field 'date'", TextView.class);
        target.textViews = Utils.findRequiredViewAsType(view,
                R.id.textViews, "field 'textViews'", TextView.class);
        target.textUserName = Utils.findRequiredViewAsType(view,
                R.id.textUserName, "field 'textUserName'", TextView.class);
        target.avatarUser = Utils.findRequiredViewAsType(view,
                R.id.avatarUser, "field 'avatarUser'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsPagingRecyclerAdapter.NewsViewHolder target = this.target;
        // A second unbind call, or any call after the target was cleared, throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that the null check above catches any later call.
        this.target = null;
        target.title = null;
        target.date = null;
        target.textViews = null;
        target.textUserName = null;
        target.avatarUser = null;
    }
}
