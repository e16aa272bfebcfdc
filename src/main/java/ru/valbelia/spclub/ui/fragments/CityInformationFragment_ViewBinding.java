/*
 * Binds five views of a CityInformationFragment (a ConstraintLayout root and four TextViews), and
 * clears them on unbind. Each view is found by id under source with a required, typed lookup. The
 * lookup throws when the view is missing or of another class.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class CityInformationFragment_ViewBinding implements Unbinder {
  private CityInformationFragment target;

  public CityInformationFragment_ViewBinding(CityInformationFragment target, View source) {
    this.target = target;

    target.rootCityInformation = Utils.findRequiredViewAsType(source, R.id.root_city_information, "field 'rootCityInformation'", ConstraintLayout.class);
    target.labelCityTextView = Utils.findRequiredViewAsType(source, R.id.label_city_text_view, "field 'labelCityTextView'", TextView.class);
    target.regionCityTextView = Utils.findRequiredViewAsType(source, R.id.region_city_text_view, "field 'regionCityTextView'", TextView.class);
    target.changeButtonTextView = Utils.findRequiredViewAsType(source, R.id.change_button_text_view, "field 'changeButtonTextView'", TextView.class);
    // The change and ok controls are bound only as TextView fields. This binding attaches no click
    // listener to them.
    target.okButtonTextView = Utils.findRequiredViewAsType(source, R.id.ok_button_text_view, "field 'okButtonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CityInformationFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootCityInformation = null;
    target.labelCityTextView = null;
    target.regionCityTextView = null;
    target.changeButtonTextView = null;
    target.okButtonTextView = null;
  }
}
