/*
 * Holds the fourteen child views of the item_any_card_pay_type_199 layout beneath a FrameLayout
 * root. Callers get an instance from either inflate overload, or from bind on an existing root.
 * bind resolves the ids in alphabetical name order, from comiss_layout to type_199_title, and
 * aborts on the first missing one with a NullPointerException naming it. The instance only stores
 * references, so the views stay in the tree they came from.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemAnyCardPayType199Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout comissLayout;

  @NonNull
  public final TextView comissText;

  /**
   * Typed as FrameLayout even though its name ends in Button, so any click listener is set on this
   * container.
   */
  @NonNull
  public final FrameLayout dolamiPayButton;

  /**
   * todayDate/todaySum, secondDate/secondSum, thirdDate/thirdSum and forthDate/forthSum are four
   * separate date and sum TextView pairs. bind requires all eight, so a layout with fewer rows
   * fails.
   */
  @NonNull
  public final TextView forthDate;

  @NonNull
  public final TextView forthSum;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView secondDate;

  @NonNull
  public final TextView secondSum;

  @NonNull
  public final TextView thirdDate;

  @NonNull
  public final TextView thirdSum;

  @NonNull
  public final TextView todayDate;

  @NonNull
  public final TextView todaySum;

  @NonNull
  public final TextView type199More;

  @NonNull
  public final TextView type199Title;

  /**
   * Private, so instances come only from bind, which ensures every argument was found; the
   * arguments follow the lookup order.
   */
  private ItemAnyCardPayType199Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout comissLayout, @NonNull TextView comissText,
      @NonNull FrameLayout dolamiPayButton, @NonNull TextView forthDate,
      @NonNull TextView forthSum, @NonNull ImageView imageView15, @NonNull TextView secondDate,
      @NonNull TextView secondSum, @NonNull TextView thirdDate, @NonNull TextView thirdSum,
      @NonNull TextView todayDate, @NonNull TextView todaySum, @NonNull TextView type199More,
      @NonNull TextView type199Title) {
    this.rootView = rootView;
    this.comissLayout = comissLayout;
    this.comissText = comissText;
    this.dolamiPayButton = dolamiPayButton;
    this.forthDate = forthDate;
    this.forthSum = forthSum;
    this.imageView15 = imageView15;
    this.secondDate = secondDate;
    this.secondSum = secondSum;
    this.thirdDate = thirdDate;
    this.thirdSum = thirdSum;
    this.todayDate = todayDate;
    this.todaySum = todaySum;
    this.type199More = type199More;
    this.type199Title = type199Title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnyCardPayType199Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnyCardPayType199Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.item_any_card_pay_type_199, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException
      // from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnyCardPayType199Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup writes its id before searching. If comiss_layout is absent, the method throws
      // at once without searching for the other thirteen.
      id = R.id.comiss_layout;
      LinearLayout comissLayout = ViewBindings.findChildViewById(rootView, id);
      if (comissLayout == null) {
        break missingId;
      }

      id = R.id.comiss_text;
      TextView comissText = ViewBindings.findChildViewById(rootView, id);
      if (comissText == null) {
        break missingId;
      }

      id = R.id.dolami_pay_button;
      FrameLayout dolamiPayButton = ViewBindings.findChildViewById(rootView, id);
      if (dolamiPayButton == null) {
        break missingId;
      }

      id = R.id.forth_date;
      TextView forthDate = ViewBindings.findChildViewById(rootView, id);
      if (forthDate == null) {
        break missingId;
      }

      id = R.id.forth_sum;
      TextView forthSum = ViewBindings.findChildViewById(rootView, id);
      if (forthSum == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.second_date;
      TextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.second_sum;
      TextView secondSum = ViewBindings.findChildViewById(rootView, id);
      if (secondSum == null) {
        break missingId;
      }

      id = R.id.third_date;
      TextView thirdDate = ViewBindings.findChildViewById(rootView, id);
      if (thirdDate == null) {
        break missingId;
      }

      id = R.id.third_sum;
      TextView thirdSum = ViewBindings.findChildViewById(rootView, id);
      if (thirdSum == null) {
        break missingId;
      }

      id = R.id.today_date;
      TextView todayDate = ViewBindings.findChildViewById(rootView, id);
      if (todayDate == null) {
        break missingId;
      }

      id = R.id.today_sum;
      TextView todaySum = ViewBindings.findChildViewById(rootView, id);
      if (todaySum == null) {
        break missingId;
      }

      id = R.id.type_199_more;
      TextView type199More = ViewBindings.findChildViewById(rootView, id);
      if (type199More == null) {
        break missingId;
      }

      id = R.id.type_199_title;
      TextView type199Title = ViewBindings.findChildViewById(rootView, id);
      if (type199Title == null) {
        break missingId;
      }

      // The cast happens only after all fourteen lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ItemAnyCardPayType199Binding((FrameLayout) rootView, comissLayout, comissText,
          dolamiPayButton, forthDate, forthSum, imageView15, secondDate, secondSum, thirdDate,
          thirdSum, todayDate, todaySum, type199More, type199Title);
    }
    // Example: a layout lacking only today_sum passes the first eleven checks and exits with id
    // equal to R.id.today_sum. The message then ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
