/*
 * Binds a PurchasesFragment's views for ButterKnife: the constructor finds three views in source
 * by id and stores them in the fragment's fields, while unbind nulls those fields, and a second
 * unbind throws.
 */
package ru.valbelia.spclub.view.catalog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class PurchasesFragment_ViewBinding implements Unbinder {
  private PurchasesFragment target;

  public PurchasesFragment_ViewBinding(PurchasesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or its view has another
    // type, and the quoted field name goes into that message.
    target.purchases = Utils.findRequiredViewAsType(source, R.id.purchases, "field 'purchases'", FrameLayout.class);
    target.purchasesRV = Utils.findRequiredViewAsType(source, R.id.purchasesRV, "field 'purchasesRV'", RecyclerViewEmptySupport.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PurchasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchases = null;
    target.purchasesRV = null;
    target.toolbar2 = null;
  }
}
