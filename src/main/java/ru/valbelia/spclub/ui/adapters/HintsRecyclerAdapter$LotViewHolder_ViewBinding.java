/*
 * Binds a lot hint row to six views: a thumbnail image, the title, current and old price texts, a
 * FrameLayout and a primary button view. unbind clears target first, then nulls all six fields in
 * the same order, and can run only once.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/**
 * Binds the views of a search hint row (LotViewHolder) when the view holder is created.
 */
public final class HintsRecyclerAdapter$LotViewHolder_ViewBinding implements Unbinder {
    private HintsRecyclerAdapter.LotViewHolder target;

    public HintsRecyclerAdapter$LotViewHolder_ViewBinding(HintsRecyclerAdapter.LotViewHolder target, View view) {
        this.target = target;
        // Each lookup throws an IllegalStateException with the quoted field name if its id is
        // missing or of the wrong type, so the lot layout must define all six ids.
        target.thumbnail =
                Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.lotTitle =
                Utils.findRequiredViewAsType(view, R.id.goods_title_text_view, "field 'lotTitle'", TextView.class);
        target.price =
                Utils.findRequiredViewAsType(view, R.id.goods_price_text_view, "field 'price'", TextView.class);
        target.priceOld =
                Utils.findRequiredViewAsType(view, R.id.goodsPriceOld, "field 'priceOld'", TextView.class);
        target.portraitLayout =
                Utils.findRequiredViewAsType(view, R.id.portraitlayout, "field 'portraitLayout'", FrameLayout.class);
        // buttonPrimary is requested as a plain View, so any widget under the buttonPrimary id
        // passes the type check.
        target.buttonPrimary =
                Utils.findRequiredViewAsType(view, R.id.buttonPrimary, "field 'buttonPrimary'", View.class);
    }

    @Override
    public void unbind() {
        HintsRecyclerAdapter.LotViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.thumbnail = null;
        target.lotTitle = null;
        target.price = null;
        target.priceOld = null;
        target.portraitLayout = null;
        target.buttonPrimary = null;
    }
}
