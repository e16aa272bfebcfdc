/*
 * Attaches fifteen views of a ChooseCityFragment's layout to the fragment's fields, and later
 * releases them. The constructor resolves each id under source with a required, typed lookup. The
 * layout must contain every one of those ids with a matching widget class, or construction stops
 * with an exception naming the field. unbind nulls the same fifteen fields. The binding keeps only
 * the target, so after unbind it holds no views at all.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class ChooseCityFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null marks a binding that has already been
   * released.
   */
  private ChooseCityFragment target;

  public ChooseCityFragment_ViewBinding(ChooseCityFragment target, View source) {
    this.target = target;

    // All lookups search source, so source must be an inflated root that already contains every id
    // below.
    target.bottomSheetRoot = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_root, "field 'bottomSheetRoot'", LinearLayout.class);
    target.recyclerLinearLayout = Utils.findRequiredViewAsType(source, R.id.recycler_linear, "field 'recyclerLinearLayout'", LinearLayout.class);
    target.chooseAnotherButtonLayout = Utils.findRequiredViewAsType(source, R.id.choose_another_button_layout, "field 'chooseAnotherButtonLayout'", LinearLayout.class);
    target.cityLoadProgressBar = Utils.findRequiredViewAsType(source, R.id.city_load, "field 'cityLoadProgressBar'", ProgressBar.class);
    // cityRecyclerView and hisroryCityRecyclerView must both be RecyclerView instances. Changing
    // either id in the layout to another widget type fails the cast check here.
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler, "field 'cityRecyclerView'", RecyclerView.class);
    target.hisroryCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_city_recycler, "field 'hisroryCityRecyclerView'", RecyclerView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_choose_city, "field 'mainScrollView'", NestedScrollView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_from_choose_city_button, "field 'backButton'", ImageButton.class);
    target.searchCityButton = Utils.findRequiredViewAsType(source, R.id.search_city_button, "field 'searchCityButton'", ImageButton.class);
    target.clearTextButton = Utils.findRequiredViewAsType(source, R.id.clear_text_button, "field 'clearTextButton'", ImageButton.class);
    // chooseAnotherButtonLine is typed as ImageView, so the view at R.id.chose_another_button_line
    // must be an ImageView or a subclass.
    target.chooseAnotherButtonLine = Utils.findRequiredViewAsType(source, R.id.chose_another_button_line, "field 'chooseAnotherButtonLine'", ImageView.class);
    target.editTextSearchCity = Utils.findRequiredViewAsType(source, R.id.edit_text_search_city, "field 'editTextSearchCity'", EditText.class);
    target.textChooseCity = Utils.findRequiredViewAsType(source, R.id.text_choose_city, "field 'textChooseCity'", TextView.class);
    target.historyCityTextView = Utils.findRequiredViewAsType(source, R.id.history_city_text_view, "field 'historyCityTextView'", TextView.class);
    target.favoritesTextView = Utils.findRequiredViewAsType(source, R.id.favorites_city_text_view, "field 'favoritesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCityFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment outlive its view hierarchy without keeping those
    // views reachable through these fields.
    target.bottomSheetRoot = null;
    target.recyclerLinearLayout = null;
    target.chooseAnotherButtonLayout = null;
    target.cityLoadProgressBar = null;
    target.cityRecyclerView = null;
    target.hisroryCityRecyclerView = null;
    target.mainScrollView = null;
    target.backButton = null;
    target.searchCityButton = null;
    target.clearTextButton = null;
    target.chooseAnotherButtonLine = null;
    target.editTextSearchCity = null;
    target.textChooseCity = null;
    target.historyCityTextView = null;
    target.favoritesTextView = null;
  }
}
