/*
 * Gives typed access to the two TextViews of the item_city layout, whose top view is a
 * LinearLayout. Both inflate overloads build the tree and pass it to bind. bind looks up the two
 * IDs and builds the binding, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTitleTextView;

  @NonNull
  public final TextView cityTitleTextView;

  /**
   * Only bind calls this, and only after both lookups succeed, so the two public fields are never
   * null.
   */
  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTitleTextView,
      @NonNull TextView cityTitleTextView) {
    this.rootView = rootView;
    this.areaTitleTextView = areaTitleTextView;
    this.cityTitleTextView = cityTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even when the view is not attached; attaching
    // with a null parent is not supported.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // area_title_text_view is checked before city_title_text_view, so when both are absent the
    // area ID is the one reported.
    missingId: {
      id = R.id.area_title_text_view;
      TextView areaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTextView == null) {
        break missingId;
      }

      id = R.id.city_title_text_view;
      TextView cityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a tree with both children but another
      // top type fails with ClassCastException.
      return new ItemCityBinding((LinearLayout) rootView, areaTitleTextView, cityTitleTextView);
    }
    // For example, a tree without city_title_text_view yields a message ending with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
