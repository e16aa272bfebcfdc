/*
 * Binds the item_storage_search_city layout: city and region text views, an inner LinearLayout
 * line, and the root ConstraintLayout, which is exposed twice. inflate creates the tree,
 * optionally adds it to a parent, and then calls bind. bind resolves the children in the order
 * city, region, storage line. It either returns a binding with every view set or throws, naming
 * the first missing ID.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemStorageSearchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView regionName;

  /**
   * Same object as rootView and getRoot; it is taken from the root rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout searchStorageCityRoot;

  /**
   * A typed LinearLayout field, so the view with this ID must really be a LinearLayout or the
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout storageItemLine;

  private ItemStorageSearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull TextView regionName,
      @NonNull ConstraintLayout searchStorageCityRoot, @NonNull LinearLayout storageItemLine) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.regionName = regionName;
    this.searchStorageCityRoot = searchStorageCityRoot;
    this.storageItemLine = storageItemLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching is decided afterwards by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_storage_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageSearchCityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // Placed between lookups; if region_name is missing, the break happens before this cast
      // runs.
      ConstraintLayout searchStorageCityRoot = (ConstraintLayout) rootView;

      id = R.id.storage_item_line;
      LinearLayout storageItemLine = ViewBindings.findChildViewById(rootView, id);
      if (storageItemLine == null) {
        break missingId;
      }

      return new ItemStorageSearchCityBinding((ConstraintLayout) rootView, cityName, regionName,
          searchStorageCityRoot, storageItemLine);
    }
    // For example, when only storage_item_line is absent, id was last set to
    // R.id.storage_item_line, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
