/*
 * Attaches the title, date, view count, user name and avatar views of a
 * NewsAnotherRecyclerAdapter.NewsViewHolder to its fields, found by id in the row view. unbind
 * nulls them all and forgets the holder. A second unbind therefore fails with an
 * IllegalStateException.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class NewsAnotherRecyclerAdapter$NewsViewHolder_ViewBinding implements Unbinder {
    private NewsAnotherRecyclerAdapter.NewsViewHolder target;

    public NewsAnotherRecyclerAdapter$NewsViewHolder_ViewBinding(NewsAnotherRecyclerAdapter.NewsViewHolder target, View source) {
        this.target = target;
        // A lookup fails with an error naming the field if the id is absent from source or the
        // view is not a TextView or ImageView as requested.
        target.title = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'date'", TextView.class);
        target.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView.class);
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
        target.avatarUser = Utils.findRequiredViewAsType(source, R.id.avatarUser, "field 'avatarUser'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsAnotherRecyclerAdapter.NewsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, so the null check above catches repeated calls.
        this.target = null;
        target.title = null;
        target.date = null;
        target.textViews = null;
        target.textUserName = null;
        target.avatarUser = null;
    }
}
