/*
 * Fills a hint row holder's avatar and title fields from the row view by looking up imageView and
 * text_view, and fails at once if either is missing or has the wrong type. unbind first takes the
 * holder out of this binding and then nulls both fields. Calling it twice throws
 * IllegalStateException, since the stored holder is null after the first call.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (UserViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$UserViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.UserViewHolder target;

    public HintsRecyclerAdapter$UserViewHolder_ViewBinding(HintsRecyclerAdapter.UserViewHolder target, View view) {
        this.target = target;
        target.avatar =
                Utils.findRequiredViewAsType(view, R.id.imageView, "field 'avatar'", ImageView.class);
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.UserViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.avatar = null;
        target.title = null;
    }
}
