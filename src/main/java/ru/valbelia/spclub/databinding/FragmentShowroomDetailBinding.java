/*
 * Binds the showroom detail layout, whose root is a MaterialCardView, to typed fields for fourteen
 * required child views. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called on a root the caller already holds. bind looks the ids up in a fixed
 * order. It either hands all fourteen views to the private constructor or throws on the first id
 * it cannot find, so no instance exists with a view missing.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import ru.valbelia.spclub.R;

/**
 * Each field is final and set once; holding the binding also keeps the whole inflated view
 * hierarchy reachable.
 */
public final class FragmentShowroomDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so only View members are usable on it without a cast; the same holds for
   * the other dividers.
   */
  @NonNull
  public final View addressDivider;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageButton centerMarkerButton;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionView;

  /**
   * The pager and the TabLayout below are only looked up here; this class sets no adapter and does
   * not connect the tabs to the pager.
   */
  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final AppCompatButton phoneButton;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TabLayout sliderDots;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatButton urlButton;

  @NonNull
  public final AppCompatButton workingTimeButton;

  @NonNull
  public final View workingTimeDivider;

  /**
   * Private, so bind is the only caller, and it passes each view only after its lookup returned
   * non-null; that is what makes the NonNull annotations on the fields hold.
   */
  private FragmentShowroomDetailBinding(@NonNull MaterialCardView rootView, @NonNull View addressDivider,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressView,
      @NonNull ImageButton centerMarkerButton, @NonNull View descriptionDivider,
      @NonNull TextView descriptionView, @NonNull ViewPager2 imagesViewPager,
      @NonNull AppCompatButton phoneButton, @NonNull View phoneDivider,
      @NonNull TabLayout sliderDots, @NonNull ConstraintLayout topLayout,
      @NonNull AppCompatButton urlButton, @NonNull AppCompatButton workingTimeButton,
      @NonNull View workingTimeDivider) {
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressLayout = addressLayout;
    this.addressView = addressView;
    this.centerMarkerButton = centerMarkerButton;
    this.descriptionDivider = descriptionDivider;
    this.descriptionView = descriptionView;
    this.imagesViewPager = imagesViewPager;
    this.phoneButton = phoneButton;
    this.phoneDivider = phoneDivider;
    this.sliderDots = sliderDots;
    this.topLayout = topLayout;
    this.urlButton = urlButton;
    this.workingTimeButton = workingTimeButton;
    this.workingTimeDivider = workingTimeDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a parent and the layout_
   * attributes on its root element are not applied.
   */
  @NonNull
  public static FragmentShowroomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // card and the cast in bind would fail. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_showroom_detail, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order written below, so when several are absent the error names the
   * earliest one; moving a block changes which id is reported, not the outcome.
   */
  @NonNull
  public static FragmentShowroomDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_divider;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when the id is not found there.
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.center_marker_button;
      ImageButton centerMarkerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerMarkerButton == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.phone_button;
      AppCompatButton phoneButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.sliderDots;
      TabLayout sliderDots = ViewBindings.findChildViewById(rootView, id);
      if (sliderDots == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.url_button;
      AppCompatButton urlButton = ViewBindings.findChildViewById(rootView, id);
      if (urlButton == null) {
        break missingId;
      }

      id = R.id.working_time_button;
      AppCompatButton workingTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeButton == null) {
        break missingId;
      }

      id = R.id.working_time_divider;
      View workingTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView, even when every
      // child id was found.
      return new FragmentShowroomDetailBinding((MaterialCardView) rootView, addressDivider,
          addressLayout, addressView, centerMarkerButton, descriptionDivider, descriptionView,
          imagesViewPager, phoneButton, phoneDivider, sliderDots, topLayout, urlButton,
          workingTimeButton, workingTimeDivider);
    }
    // Turns the int id into its full name in the form package:id/entry; if top_layout were the
    // first missing id, the message would end in :id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
