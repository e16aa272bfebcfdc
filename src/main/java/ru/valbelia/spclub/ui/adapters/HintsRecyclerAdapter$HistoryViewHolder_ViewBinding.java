/*
 * Binds a history entry row: title comes from text_view as a TextView and buttonClear from
 * button_clear as an ImageView. unbind nulls both fields and drops the holder reference.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (HistoryViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.HistoryViewHolder target;

    public HintsRecyclerAdapter$HistoryViewHolder_ViewBinding(HintsRecyclerAdapter.HistoryViewHolder target, View view) {
        this.target = target;
        target.title =
                Utils.findRequiredViewAsType(view, R.id.text_view, "field 'title'", TextView.class);
        target.buttonClear =
                Utils.findRequiredViewAsType(view, R.id.button_clear, "field 'buttonClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.HistoryViewHolder target = this.target;
        // The first unbind sets target to null, so this check makes a repeated unbind throw this
        // explicit error instead of a NullPointerException on the field writes below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.buttonClear = null;
    }
}
