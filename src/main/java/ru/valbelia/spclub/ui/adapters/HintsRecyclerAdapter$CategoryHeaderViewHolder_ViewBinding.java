/*
 * Resolves the single text_view of a category header row into the holder's title field and clears
 * it again in unbind, which may run only once per binding.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (CategoryHeaderViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$CategoryHeaderViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.CategoryHeaderViewHolder target;

    public HintsRecyclerAdapter$CategoryHeaderViewHolder_ViewBinding(HintsRecyclerAdapter.CategoryHeaderViewHolder target, View view) {
        this.target = target;
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.CategoryHeaderViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
    }
}
