/*
 * Binds the fragment_city_information layout, a ConstraintLayout holding a card view and four text
 * views, to typed final fields. inflate builds the view tree and passes it to bind. bind looks up
 * the children by id in order, stops at the first missing one and throws with its resource name;
 * otherwise it builds the binding through the private constructor. rootView and
 * rootCityInformation both hold the root itself.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentCityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewCityInformation;

  @NonNull
  public final TextView changeButtonTextView;

  @NonNull
  public final TextView labelCityTextView;

  @NonNull
  public final TextView okButtonTextView;

  @NonNull
  public final TextView regionCityTextView;

  /**
   * Set from the root by a cast, not by a lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootCityInformation;

  private FragmentCityInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCityInformation, @NonNull TextView changeButtonTextView,
      @NonNull TextView labelCityTextView, @NonNull TextView okButtonTextView,
      @NonNull TextView regionCityTextView, @NonNull ConstraintLayout rootCityInformation) {
    this.rootView = rootView;
    this.cardViewCityInformation = cardViewCityInformation;
    this.changeButtonTextView = changeButtonTextView;
    this.labelCityTextView = labelCityTextView;
    this.okButtonTextView = okButtonTextView;
    this.regionCityTextView = regionCityTextView;
    this.rootCityInformation = rootCityInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to parent only when asked, so bind always
    // receives the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_city_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the later String share a name; Java keeps labels and variables apart. id is
    // declared before the block so the throw can read it after a break.
    missingId: {
      id = R.id.card_view_city_information;
      CardView cardViewCityInformation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCityInformation == null) {
        break missingId;
      }

      id = R.id.change_button_text_view;
      TextView changeButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeButtonTextView == null) {
        break missingId;
      }

      id = R.id.label_city_text_view;
      TextView labelCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelCityTextView == null) {
        break missingId;
      }

      id = R.id.ok_button_text_view;
      TextView okButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (okButtonTextView == null) {
        break missingId;
      }

      id = R.id.region_city_text_view;
      TextView regionCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionCityTextView == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a ConstraintLayout has its
      // children checked first and only then fails with ClassCastException.
      ConstraintLayout rootCityInformation = (ConstraintLayout) rootView;

      // Casts the root a second time for rootView, so both root fields refer to one object.
      return new FragmentCityInformationBinding((ConstraintLayout) rootView,
          cardViewCityInformation, changeButtonTextView, labelCityTextView, okButtonTextView,
          regionCityTextView, rootCityInformation);
    }
    // The message carries "package:type/entry", e.g. "ru.valbelia.spclub:id/ok_button_text_view", for
    // the first id missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
