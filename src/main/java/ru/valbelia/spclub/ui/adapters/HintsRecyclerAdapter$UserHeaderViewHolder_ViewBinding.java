/*
 * Attaches the view with id text_view in a hint row to the holder's title field when the binding
 * is built, and fails at once if the layout lacks it. unbind clears the stored holder and then the
 * field. A second unbind throws IllegalStateException, because the stored holder is already null
 * by then.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (UserHeaderViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$UserHeaderViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.UserHeaderViewHolder target;

    public HintsRecyclerAdapter$UserHeaderViewHolder_ViewBinding(HintsRecyclerAdapter.UserHeaderViewHolder target, View view) {
        this.target = target;
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.UserHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
    }
}
