/*
 * Holds typed references to the views of the card_view_choose_city layout so callers need no
 * repeated lookups. Either inflate overload ends in bind, which looks up the icon, the button
 * layout and the city text under the root and wraps them with the root in a new instance. A
 * binding instance does not change: its fields are set once in the private constructor, and only
 * bind creates one.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class CardViewChooseCityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final RelativeLayout toolbarChooseCityButton;

  @NonNull
  public final TextView toolbarCityText;

  private CardViewChooseCityBinding(@NonNull CardView rootView, @NonNull ImageView btnIcon,
      @NonNull RelativeLayout toolbarChooseCityButton, @NonNull TextView toolbarCityText) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.toolbarChooseCityButton = toolbarChooseCityButton;
    this.toolbarCityText = toolbarCityText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static CardViewChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind always receives the layout root rather than the
    // parent; when attachToParent is true the addView below attaches it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.card_view_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewChooseCityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run in a fixed order, so if btn_icon is found but toolbar_choose_city_button is not,
    // id holds the button's id at the break, and toolbar_city_text is never checked.
    missingId: {
      id = R.id.btn_icon;
      ImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_choose_city_button;
      RelativeLayout toolbarChooseCityButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChooseCityButton == null) {
        break missingId;
      }

      id = R.id.toolbar_city_text;
      TextView toolbarCityText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCityText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView; another root type makes it throw
      // ClassCastException.
      return new CardViewChooseCityBinding((CardView) rootView, btnIcon, toolbarChooseCityButton,
          toolbarCityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
