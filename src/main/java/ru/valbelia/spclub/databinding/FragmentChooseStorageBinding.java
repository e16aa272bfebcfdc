/*
 * Binds the fragment_choose_storage layout, whose root is a CoordinatorLayout, to typed final
 * fields. Among those fields are a map view, a tab strip with a ViewPager2 pager, two progress
 * bars and several text and button views. Both inflate methods lead into bind, which searches for
 * each required child by id in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException carrying that id's resource name. Only bind creates instances, so a
 * returned binding has every field set. rootView and chooseStorageRoot hold the same root object,
 * while chooseStorageLayout is a different CoordinatorLayout found inside it.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yandex.mapkit.mapview.MapView;

import ru.valbelia.spclub.R;

public final class FragmentChooseStorageBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same object as the public
   * chooseStorageRoot field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backInfoButton;

  @NonNull
  public final ConstraintLayout baseStorageLayout;

  @NonNull
  public final TextView baseStorageText;

  @NonNull
  public final FrameLayout bottomMenuLayout;

  @NonNull
  public final ConstraintLayout chooseDeliveryTypeLayout;

  @NonNull
  public final ConstraintLayout chooseStorageButtonContainer;

  /**
   * Found by id below the root, so it is not the same view as chooseStorageRoot, even though both
   * are CoordinatorLayouts.
   */
  @NonNull
  public final CoordinatorLayout chooseStorageLayout;

  @NonNull
  public final ConstraintLayout chooseStorageListButton;

  /**
   * Holds the root itself and is set by a cast in bind rather than by a lookup, so it is the
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout chooseStorageRoot;

  @NonNull
  public final ConstraintLayout chooseStorageUserPosition;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout deliveryToDor;

  @NonNull
  public final LinearLayout layoutLastOffices;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * mapProgressBar and tabProgressBar come from different ids, so changing the visibility of one
   * leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ConstraintLayout selfDelivery;

  @NonNull
  public final ImageView shareInfoButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar tabProgressBar;

  @NonNull
  public final NestedScrollView tabScrollView;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final TextView textDeliverToDoorDisabled;

  @NonNull
  public final TextView textDeliveryToDoor;

  @NonNull
  public final TextView textLastOffices;

  @NonNull
  public final TextView toolbarInfoText;

  @NonNull
  public final TextView toolbarText;

  /**
   * Private and called only from bind once every lookup has returned a view. Its parameters match
   * the fields one to one, and it stores each argument without checking it.
   */
  private FragmentChooseStorageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView backInfoButton,
      @NonNull ConstraintLayout baseStorageLayout, @NonNull TextView baseStorageText,
      @NonNull FrameLayout bottomMenuLayout, @NonNull ConstraintLayout chooseDeliveryTypeLayout,
      @NonNull ConstraintLayout chooseStorageButtonContainer,
      @NonNull CoordinatorLayout chooseStorageLayout,
      @NonNull ConstraintLayout chooseStorageListButton,
      @NonNull CoordinatorLayout chooseStorageRoot,
      @NonNull ConstraintLayout chooseStorageUserPosition,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout deliveryToDor,
      @NonNull LinearLayout layoutLastOffices, @NonNull LinearLayout linearLayout7,
      @NonNull ProgressBar mapProgressBar, @NonNull MapView mapView,
      @NonNull ImageView searchButton, @NonNull ConstraintLayout selfDelivery,
      @NonNull ImageView shareInfoButton, @NonNull TabLayout tabLayout,
      @NonNull ProgressBar tabProgressBar, @NonNull NestedScrollView tabScrollView,
      @NonNull ViewPager2 tabViewPager, @NonNull TextView textDeliverToDoorDisabled,
      @NonNull TextView textDeliveryToDoor, @NonNull TextView textLastOffices,
      @NonNull TextView toolbarInfoText, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backInfoButton = backInfoButton;
    this.baseStorageLayout = baseStorageLayout;
    this.baseStorageText = baseStorageText;
    this.bottomMenuLayout = bottomMenuLayout;
    this.chooseDeliveryTypeLayout = chooseDeliveryTypeLayout;
    this.chooseStorageButtonContainer = chooseStorageButtonContainer;
    this.chooseStorageLayout = chooseStorageLayout;
    this.chooseStorageListButton = chooseStorageListButton;
    this.chooseStorageRoot = chooseStorageRoot;
    this.chooseStorageUserPosition = chooseStorageUserPosition;
    this.constraintLayout = constraintLayout;
    this.deliveryToDor = deliveryToDor;
    this.layoutLastOffices = layoutLastOffices;
    this.linearLayout7 = linearLayout7;
    this.mapProgressBar = mapProgressBar;
    this.mapView = mapView;
    this.searchButton = searchButton;
    this.selfDelivery = selfDelivery;
    this.shareInfoButton = shareInfoButton;
    this.tabLayout = tabLayout;
    this.tabProgressBar = tabProgressBar;
    this.tabScrollView = tabScrollView;
    this.tabViewPager = tabViewPager;
    this.textDeliverToDoorDisabled = textDeliverToDoorDisabled;
    this.textDeliveryToDoor = textDeliveryToDoor;
    this.textLastOffices = textLastOffices;
    this.toolbarInfoText = toolbarInfoText;
    this.toolbarText = toolbarText;
  }

  /**
   * Returns CoordinatorLayout instead of View, so callers can use CoordinatorLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the XML are not applied, and the
   * view is left unattached for the caller to add.
   */
  @NonNull
  public static FragmentChooseStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; the view is attached afterwards through addView, so bind
   * always receives the layout root and not the container. A true attachToParent requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentChooseStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, and its result is cast to the declared type at each assignment.
   * A view of another class under one of these ids therefore throws ClassCastException rather than
   * taking the missing-id path.
   */
  @NonNull
  public static FragmentChooseStorageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id stays in scope after the block so the error can name it. If tab_layout and toolbar_text
    // were both absent, the block would break at tab_layout with id still R.id.tab_layout.
    // tab_progress_bar, tab_scroll_view and every id after them would never be searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_info_button;
      ImageView backInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (backInfoButton == null) {
        break missingId;
      }

      id = R.id.base_storage_layout;
      ConstraintLayout baseStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseStorageLayout == null) {
        break missingId;
      }

      id = R.id.base_storage_text;
      TextView baseStorageText = ViewBindings.findChildViewById(rootView, id);
      if (baseStorageText == null) {
        break missingId;
      }

      id = R.id.bottom_menu_layout;
      FrameLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.choose_delivery_type_layout;
      ConstraintLayout chooseDeliveryTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDeliveryTypeLayout == null) {
        break missingId;
      }

      id = R.id.choose_storage_button_container;
      ConstraintLayout chooseStorageButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseStorageButtonContainer == null) {
        break missingId;
      }

      id = R.id.choose_storage_layout;
      CoordinatorLayout chooseStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseStorageLayout == null) {
        break missingId;
      }

      id = R.id.choose_storage_list_button;
      ConstraintLayout chooseStorageListButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseStorageListButton == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById looks only below
      // rootView. This step assigns no id and has no break, so it can fail only with
      // ClassCastException, once the earlier lookups have passed.
      CoordinatorLayout chooseStorageRoot = (CoordinatorLayout) rootView;

      // The search resumes after the root cast; the remaining ids are checked in the same order as
      // the constructor parameters.
      id = R.id.choose_storage_user_position;
      ConstraintLayout chooseStorageUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (chooseStorageUserPosition == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.delivery_to_dor;
      ConstraintLayout deliveryToDor = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToDor == null) {
        break missingId;
      }

      id = R.id.layout_last_offices;
      LinearLayout layoutLastOffices = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastOffices == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.map_progress_bar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.self_delivery;
      ConstraintLayout selfDelivery = ViewBindings.findChildViewById(rootView, id);
      if (selfDelivery == null) {
        break missingId;
      }

      id = R.id.share_info_button;
      ImageView shareInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_progress_bar;
      ProgressBar tabProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tabProgressBar == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      NestedScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      ViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.text_deliver_to_door_disabled;
      TextView textDeliverToDoorDisabled = ViewBindings.findChildViewById(rootView, id);
      if (textDeliverToDoorDisabled == null) {
        break missingId;
      }

      id = R.id.text_delivery_to_door;
      TextView textDeliveryToDoor = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryToDoor == null) {
        break missingId;
      }

      id = R.id.text_last_offices;
      TextView textLastOffices = ViewBindings.findChildViewById(rootView, id);
      if (textLastOffices == null) {
        break missingId;
      }

      id = R.id.toolbar_info_text;
      TextView toolbarInfoText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoText == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast a second time for the private
      // field, which gives the same object already held by chooseStorageRoot.
      return new FragmentChooseStorageBinding((CoordinatorLayout) rootView, backButton,
          backInfoButton, baseStorageLayout, baseStorageText, bottomMenuLayout,
          chooseDeliveryTypeLayout, chooseStorageButtonContainer, chooseStorageLayout,
          chooseStorageListButton, chooseStorageRoot, chooseStorageUserPosition, constraintLayout,
          deliveryToDor, layoutLastOffices, linearLayout7, mapProgressBar, mapView, searchButton,
          selfDelivery, shareInfoButton, tabLayout, tabProgressBar, tabScrollView, tabViewPager,
          textDeliverToDoorDisabled, textDeliveryToDoor, textLastOffices, toolbarInfoText,
          toolbarText);
    }
    // getResourceName returns "package:type/entry", e.g. "ru.valbelia.spclub:id/map_progress_bar", so
    // the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, so id holds the first id that failed, in the order bind searches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
