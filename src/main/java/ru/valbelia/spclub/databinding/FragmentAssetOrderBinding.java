/*
 * Maps the inflated fragment_asset_order layout to typed references. inflate builds the view tree
 * and passes its root to bind. bind looks up ten child views by id in a fixed order and hands
 * them, with the root, to the private constructor. An instance is created only after every lookup
 * has succeeded, so all public fields are non-null once bind returns. A missing view ends the call
 * with a NullPointerException naming the first absent id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * Holds the views of R.layout.fragment_asset_order, rooted in a LinearLayout.
 */
public final class FragmentAssetOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final Button buttonReturn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final FrameLayout rateButton;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final LinearLayout successLayout;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checks
   * and relies on bind having found each one.
   */
  private FragmentAssetOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetsLayout, @NonNull Button buttonReturn,
      @NonNull LinearLayout contentLayout, @NonNull EditText editTextMessage,
      @NonNull FrameLayout rateButton, @NonNull RatingBar ratingBar1, @NonNull RatingBar ratingBar2,
      @NonNull RatingBar ratingBar3, @NonNull RatingBar ratingBar4,
      @NonNull LinearLayout successLayout) {
    this.rootView = rootView;
    this.assetsLayout = assetsLayout;
    this.buttonReturn = buttonReturn;
    this.contentLayout = contentLayout;
    this.editTextMessage = editTextMessage;
    this.rateButton = rateButton;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is never attached.
   */
  @NonNull
  public static FragmentAssetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_asset_order, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if both ratingBar2 and
      // success_layout are absent, the block is left at ratingBar2, id stays R.id.ratingBar2, and
      // the message names ratingBar2.
      id = R.id.assets_layout;
      // findChildViewById takes its return type from this assignment. A view of another class
      // under this id therefore fails with ClassCastException, not with the missing-view message.
      LinearLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.buttonReturn;
      Button buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      // rate_button is stored as a FrameLayout, so only FrameLayout and View methods are available
      // on rateButton without a further cast.
      id = R.id.rate_button;
      FrameLayout rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      RatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException here, even when every child is present.
      return new FragmentAssetOrderBinding((LinearLayout) rootView, assetsLayout, buttonReturn,
          contentLayout, editTextMessage, rateButton, ratingBar1, ratingBar2, ratingBar3,
          ratingBar4, successLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that number into the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
