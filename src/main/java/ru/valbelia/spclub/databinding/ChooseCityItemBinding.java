/*
 * Binds the choose_city_item layout, a CardView root holding two TextViews, an ImageView, two
 * LinearLayouts and a RadioButton, to typed final fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id and builds the binding only when every
 * lookup succeeds. Once built, the instance keeps the same view references for its lifetime, so
 * callers can read them without repeated lookups.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ChooseCityItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, since bind casts the root for both.
   */
  @NonNull
  public final CardView chooseCityCardView;

  @NonNull
  public final TextView cityLabelTextView;

  @NonNull
  public final TextView cityMoreTextView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout mainLayoutItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout searchPartLayout;

  private ChooseCityItemBinding(@NonNull CardView rootView, @NonNull CardView chooseCityCardView,
      @NonNull TextView cityLabelTextView, @NonNull TextView cityMoreTextView,
      @NonNull ImageView imageView4, @NonNull LinearLayout mainLayoutItem,
      @NonNull RadioButton radioButton, @NonNull LinearLayout searchPartLayout) {
    this.rootView = rootView;
    this.chooseCityCardView = chooseCityCardView;
    this.cityLabelTextView = cityLabelTextView;
    this.cityMoreTextView = cityMoreTextView;
    this.imageView4 = imageView4;
    this.mainLayoutItem = mainLayoutItem;
    this.radioButton = radioButton;
    this.searchPartLayout = searchPartLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; lookups run in field order and stop at the first failure.
    missingId: {
      CardView chooseCityCardView = (CardView) rootView;

      id = R.id.city_label_text_view;
      // findChildViewById searches the descendants of rootView and returns null when no view with
      // this id is found, which triggers the break.
      TextView cityLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityLabelTextView == null) {
        break missingId;
      }

      id = R.id.city_more_text_view;
      TextView cityMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityMoreTextView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.main_layout_item;
      LinearLayout mainLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutItem == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.search_part_layout;
      LinearLayout searchPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPartLayout == null) {
        break missingId;
      }

      return new ChooseCityItemBinding((CardView) rootView, chooseCityCardView, cityLabelTextView,
          cityMoreTextView, imageView4, mainLayoutItem, radioButton, searchPartLayout);
    }
    // Reached only by a break; the numeric id is turned into its full resource name so the
    // exception message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
