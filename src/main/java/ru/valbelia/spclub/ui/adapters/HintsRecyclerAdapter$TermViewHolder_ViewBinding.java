/*
 * Binds a term hint row's count and title TextViews from text_count and text_view, the same ids
 * and field names as the category row, and nulls both in unbind.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (TermViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$TermViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.TermViewHolder target;

    public HintsRecyclerAdapter$TermViewHolder_ViewBinding(HintsRecyclerAdapter.TermViewHolder target, View view) {
        this.target = target;
        target.count =
                Utils.findRequiredViewAsType(view, R.id.text_count, "field 'count'", TextView.class);
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.TermViewHolder target = this.target;
        // A null target means the binding was already unbound; throwing here stops a second unbind
        // from reaching the field writes on a null holder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.count = null;
        target.title = null;
    }
}
