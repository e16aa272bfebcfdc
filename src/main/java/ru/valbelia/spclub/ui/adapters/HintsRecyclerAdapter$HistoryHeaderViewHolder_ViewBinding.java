/*
 * Binds a history header row: title comes from text_view and buttonClear from text_clear, both as
 * TextView, and unbind nulls both. The holder stays referenced through target until unbind clears
 * it.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (HistoryHeaderViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$HistoryHeaderViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.HistoryHeaderViewHolder target;

    public HintsRecyclerAdapter$HistoryHeaderViewHolder_ViewBinding(HintsRecyclerAdapter.HistoryHeaderViewHolder target, View view) {
        this.target = target;
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
        // Here the clear control is a TextView, unlike HistoryViewHolder where a field of the same
        // name is an ImageView, so the two layouts are not interchangeable.
        target.buttonClear =
                Utils.findRequiredViewAsType(view, R.id.text_clear, "field 'buttonClear'", TextView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.HistoryHeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.buttonClear = null;
    }
}
