/*
 * Binds the offices screen: a list, its progress bar, a MapKit map view, two text views and a
 * bottom layout, all looked up by id in the fragment's root view. The constructor fills six fields
 * and unbind nulls the same six, so adding a view means editing both places. A second unbind call
 * throws.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yandex.mapkit.mapview.MapView;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class OfficesFragment_ViewBinding implements Unbinder {
  private OfficesFragment target;

  public OfficesFragment_ViewBinding(OfficesFragment target, View source) {
    this.target = target;

    target.officesRV = Utils.findRequiredViewAsType(source, R.id.officesRV, "field 'officesRV'", RecyclerViewEmptySupport.class);
    target.officesProgress = Utils.findRequiredViewAsType(source, R.id.officesProgress, "field 'officesProgress'", ProgressBar.class);
    // The map view is required like every other view here; a layout without R.id.mapView makes
    // construction fail.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.textCityName = Utils.findRequiredViewAsType(source, R.id.textCityName, "field 'textCityName'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officesRV = null;
    target.officesProgress = null;
    target.mapView = null;
    target.textCityName = null;
    target.textCount = null;
    target.bottomLayout = null;
  }
}
