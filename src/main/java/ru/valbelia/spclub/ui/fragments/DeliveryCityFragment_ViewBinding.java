/*
 * Connects a DeliveryCityFragment's city list, search field, chip group, empty-state text and
 * clear button to its fields, then releases them in unbind. The view at citysRV must be a
 * RecyclerViewEmptySupport.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class DeliveryCityFragment_ViewBinding implements Unbinder {
  private DeliveryCityFragment target;

  public DeliveryCityFragment_ViewBinding(DeliveryCityFragment target, View source) {
    this.target = target;

    target.citysRV = Utils.findRequiredViewAsType(source, R.id.citysRV, "field 'citysRV'", RecyclerViewEmptySupport.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'searchCity'", EditText.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    // list_empty is cast to TextView here, so the layout must put a TextView or a subclass at that
    // id.
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'emptyList'", TextView.class);
    target.buttonClear = Utils.findRequiredViewAsType(source, R.id.button_clear, "field 'buttonClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryCityFragment target = this.target;
    // A repeated unbind throws rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citysRV = null;
    target.searchCity = null;
    target.chipGroup = null;
    target.emptyList = null;
    target.buttonClear = null;
  }
}
