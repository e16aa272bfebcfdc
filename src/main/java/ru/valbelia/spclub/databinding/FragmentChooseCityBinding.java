/*
 * Ties the views of the fragment_choose_city layout to typed final fields, so callers reach them
 * without looking up ids themselves. Both inflate methods build the view tree and pass its root to
 * bind, which can also take a tree inflated elsewhere. bind searches for each required child in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name. Only
 * bind calls the private constructor, so a returned binding has every field set and none of them
 * is null.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentChooseCityBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind passes the same cast root for this
   * field and for bottomSheetRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backFromChooseCityButton;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheetRoot;

  @NonNull
  public final LinearLayout chooseAnotherButtonLayout;

  @NonNull
  public final ImageView choseAnotherButtonLine;

  @NonNull
  public final ProgressBar cityLoad;

  @NonNull
  public final RecyclerView cityRecycler;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final EditText editTextSearchCity;

  @NonNull
  public final TextView favoritesCityTextView;

  @NonNull
  public final RecyclerView historyCityRecycler;

  @NonNull
  public final TextView historyCityTextView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final NestedScrollView nestedScrollViewChooseCity;

  @NonNull
  public final LinearLayout recyclerLinear;

  @NonNull
  public final ImageButton searchCityButton;

  @NonNull
  public final TextView textChooseCity;

  /**
   * Private and called only from bind, after every lookup has succeeded; it stores each argument
   * as given, without checking it.
   */
  private FragmentChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backFromChooseCityButton, @NonNull LinearLayout bottomSheetRoot,
      @NonNull LinearLayout chooseAnotherButtonLayout, @NonNull ImageView choseAnotherButtonLine,
      @NonNull ProgressBar cityLoad, @NonNull RecyclerView cityRecycler,
      @NonNull ImageButton clearTextButton, @NonNull EditText editTextSearchCity,
      @NonNull TextView favoritesCityTextView, @NonNull RecyclerView historyCityRecycler,
      @NonNull TextView historyCityTextView, @NonNull ImageView imageView14,
      @NonNull NestedScrollView nestedScrollViewChooseCity, @NonNull LinearLayout recyclerLinear,
      @NonNull ImageButton searchCityButton, @NonNull TextView textChooseCity) {
    this.rootView = rootView;
    this.backFromChooseCityButton = backFromChooseCityButton;
    this.bottomSheetRoot = bottomSheetRoot;
    this.chooseAnotherButtonLayout = chooseAnotherButtonLayout;
    this.choseAnotherButtonLine = choseAnotherButtonLine;
    this.cityLoad = cityLoad;
    this.cityRecycler = cityRecycler;
    this.clearTextButton = clearTextButton;
    this.editTextSearchCity = editTextSearchCity;
    this.favoritesCityTextView = favoritesCityTextView;
    this.historyCityRecycler = historyCityRecycler;
    this.historyCityTextView = historyCityTextView;
    this.imageView14 = imageView14;
    this.nestedScrollViewChooseCity = nestedScrollViewChooseCity;
    this.recyclerLinear = recyclerLinear;
    this.searchCityButton = searchCityButton;
    this.textChooseCity = textChooseCity;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterwards with addView, so bind receives
   * the layout's own root rather than the parent. A non-null parent still supplies layout params
   * during inflation. If attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The casts of rootView to LinearLayout throw ClassCastException if the root is of another type.
   * The first cast comes after one lookup, so a missing back_from_choose_city_button is reported
   * before the root's type is checked.
   */
  @NonNull
  public static FragmentChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Java keeps labels and local variables in separate namespaces, so this label can share its
    // name with the String declared after the block. id is declared outside the block so that it
    // still holds the failing id after a break.
    missingId: {
      // Lookups run in the order written and stop at the first null. If
      // back_from_choose_city_button and text_choose_city are both absent, only the first is
      // reported, and no later id is searched.
      id = R.id.back_from_choose_city_button;
      ImageButton backFromChooseCityButton = ViewBindings.findChildViewById(rootView, id);
      if (backFromChooseCityButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. No id is assigned and no break follows, so this step cannot be named in the
      // error.
      LinearLayout bottomSheetRoot = (LinearLayout) rootView;

      id = R.id.choose_another_button_layout;
      LinearLayout chooseAnotherButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAnotherButtonLayout == null) {
        break missingId;
      }

      id = R.id.chose_another_button_line;
      ImageView choseAnotherButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (choseAnotherButtonLine == null) {
        break missingId;
      }

      id = R.id.city_load;
      ProgressBar cityLoad = ViewBindings.findChildViewById(rootView, id);
      if (cityLoad == null) {
        break missingId;
      }

      id = R.id.city_recycler;
      RecyclerView cityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cityRecycler == null) {
        break missingId;
      }

      id = R.id.clear_text_button;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.edit_text_search_city;
      EditText editTextSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchCity == null) {
        break missingId;
      }

      id = R.id.favorites_city_text_view;
      TextView favoritesCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCityTextView == null) {
        break missingId;
      }

      id = R.id.history_city_recycler;
      RecyclerView historyCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyCityRecycler == null) {
        break missingId;
      }

      id = R.id.history_city_text_view;
      TextView historyCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyCityTextView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_choose_city;
      NestedScrollView nestedScrollViewChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewChooseCity == null) {
        break missingId;
      }

      id = R.id.recycler_linear;
      LinearLayout recyclerLinear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLinear == null) {
        break missingId;
      }

      id = R.id.search_city_button;
      ImageButton searchCityButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCityButton == null) {
        break missingId;
      }

      id = R.id.text_choose_city;
      TextView textChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCity == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the private
      // rootView field, which gives the same object as bottomSheetRoot.
      return new FragmentChooseCityBinding((LinearLayout) rootView, backFromChooseCityButton,
          bottomSheetRoot, chooseAnotherButtonLayout, choseAnotherButtonLine, cityLoad, cityRecycler,
          clearTextButton, editTextSearchCity, favoritesCityTextView, historyCityRecycler,
          historyCityTextView, imageView14, nestedScrollViewChooseCity, recyclerLinear,
          searchCityButton, textChooseCity);
    }
    // getResourceName returns "package:type/entry", e.g. "ru.valbelia.spclub:id/city_load", so the
    // message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, so id always holds the first id whose lookup failed. A layout that
    // does not match fails here, at binding time, instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
