/*
 * Holds typed references to the required views of the delivery-city layout, so callers reach them
 * without repeated lookups. Both inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind finds each required child by ID in a fixed order, then either builds
 * the binding or throws, naming the first view it could not find. Every field is final and set
 * once from a single rootView, so an instance never mixes views from two trees.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class FragmentDeliveryCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerViewEmptySupport citysRV;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just keeps the references.
   */
  private FragmentDeliveryCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClear, @NonNull ImageView buttonSearch,
      @NonNull ChipGroup chipGroup, @NonNull RecyclerViewEmptySupport citysRV,
      @NonNull EditText editTextSearch, @NonNull TextView listEmpty,
      @NonNull ProgressBar listProgress, @NonNull ProgressBar progress,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSearch = buttonSearch;
    this.chipGroup = chipGroup;
    this.citysRV = citysRV;
    this.editTextSearch = editTextSearch;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.progress = progress;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied and the view is
   * attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentDeliveryCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout attributes are resolved against that
   * container, and attachToRoot stays false so the inflater returns the layout's own root, not
   * parent; attaching is done afterwards by addView. A true attachToParent with a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentDeliveryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID before the lookup, so a null result leaves id naming the missing view.
   * For example, if button_clear is found but button_search is not, the block exits with id equal
   * to R.id.button_search, and the seven later IDs are never searched.
   */
  @NonNull
  public static FragmentDeliveryCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.button_clear;
      ImageView buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.citysRV;
      RecyclerViewEmptySupport citysRV = ViewBindings.findChildViewById(rootView, id);
      if (citysRV == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentDeliveryCityBinding((ConstraintLayout) rootView, buttonClear, buttonSearch,
          chipGroup, citysRV, editTextSearch, listEmpty, listProgress, progress, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName goes into the message, so a layout lacking a view
    // fails here at bind time rather than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
