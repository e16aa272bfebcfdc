/*
 * Binds the choose_city_search_item layout: a CardView root plus two TextViews, two LinearLayouts
 * and a RadioButton, the same set as the plain city item minus its ImageView. inflate creates the
 * view tree and optionally adds it to a parent. bind then resolves every required child by id and
 * either returns a complete binding or throws.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ChooseCitySearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, so it always equals what getRoot() returns.
   */
  @NonNull
  public final CardView chooseCityCardView;

  @NonNull
  public final TextView cityLabelTextView;

  @NonNull
  public final TextView cityMoreTextView;

  @NonNull
  public final LinearLayout mainLayoutItem;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout searchPartLayout;

  private ChooseCitySearchItemBinding(@NonNull CardView rootView,
      @NonNull CardView chooseCityCardView, @NonNull TextView cityLabelTextView,
      @NonNull TextView cityMoreTextView, @NonNull LinearLayout mainLayoutItem,
      @NonNull RadioButton radioButton, @NonNull LinearLayout searchPartLayout) {
    this.rootView = rootView;
    this.chooseCityCardView = chooseCityCardView;
    this.cityLabelTextView = cityLabelTextView;
    this.cityMoreTextView = cityMoreTextView;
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
  public static ChooseCitySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCitySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given; the parent only supplies layout
    // params, and attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.choose_city_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCitySearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // set to the id just searched, skipping the constructor call.
    missingId: {
      CardView chooseCityCardView = (CardView) rootView;

      id = R.id.city_label_text_view;
      // The generic result is cast at this assignment, so a view with this id but another type
      // throws ClassCastException rather than breaking out.
      TextView cityLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityLabelTextView == null) {
        break missingId;
      }

      id = R.id.city_more_text_view;
      TextView cityMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityMoreTextView == null) {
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

      // Reached only when all five lookups found a view, so every @NonNull field receives a real
      // reference.
      return new ChooseCitySearchItemBinding((CardView) rootView, chooseCityCardView,
          cityLabelTextView, cityMoreTextView, mainLayoutItem, radioButton, searchPartLayout);
    }
    // Converts the failing numeric id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
