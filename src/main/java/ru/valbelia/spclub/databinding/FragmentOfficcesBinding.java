/*
 * Gives typed access to the fragment_officces layout: a map view, an offices list with its
 * progress bar, two text views and a bottom LinearLayout. The inflate overloads build the tree and
 * hand its root to bind. bind resolves six ids in a fixed order before it calls the private
 * constructor, so a returned binding has every field non-null. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.mapkit.mapview.MapView;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_officces, rooted in a LinearLayout.
 */
public final class FragmentOfficcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by its own id. It is separate from the root LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The MapView type comes from the Yandex MapKit library. Only the reference is stored here, and
   * nothing about the map is set up.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar officesProgress;

  @NonNull
  public final RecyclerViewEmptySupport officesRV;

  @NonNull
  public final TextView textCityName;

  @NonNull
  public final TextView textCount;

  /**
   * All seven parameters must already be non-null, which bind guarantees by checking each lookup
   * before this call.
   */
  private FragmentOfficcesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MapView mapView,
      @NonNull ProgressBar officesProgress, @NonNull RecyclerViewEmptySupport officesRV,
      @NonNull TextView textCityName, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mapView = mapView;
    this.officesProgress = officesProgress;
    this.officesRV = officesRV;
    this.textCityName = textCityName;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficcesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container is involved, and the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_officces, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficcesBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // The six lookups follow field-name order, from bottomLayout to textCount, and stop at the
      // first miss.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The generic lookup result is cast to MapView at this assignment, so a different view class
      // under this id throws ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.officesProgress;
      ProgressBar officesProgress = ViewBindings.findChildViewById(rootView, id);
      if (officesProgress == null) {
        break missingId;
      }

      id = R.id.officesRV;
      RecyclerViewEmptySupport officesRV = ViewBindings.findChildViewById(rootView, id);
      if (officesRV == null) {
        break missingId;
      }

      id = R.id.textCityName;
      TextView textCityName = ViewBindings.findChildViewById(rootView, id);
      if (textCityName == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are confirmed.
      return new FragmentOfficcesBinding((LinearLayout) rootView, bottomLayout, mapView,
          officesProgress, officesRV, textCityName, textCount);
    }
    // Example: if only textCount is absent, five lookups succeed, the sixth returns null, and the
    // message names textCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
