/*
 * Holds the seventeen child views of the item_any_card_pay_type_299 layout under a LinearLayout
 * root. It repeats every id that ItemAnyCardPayType199Binding looks up and adds textView11,
 * textView15 and type_299_title, so a root bound here must contain three more views. Either
 * inflate overload feeds a detached or parent-added root to bind. bind walks the ids in a fixed
 * order and throws NullPointerException naming the first absent one. A successful bind yields an
 * instance whose fields are all non-null.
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

public final class ItemAnyCardPayType299Binding implements ViewBinding {
  /**
   * ItemAnyCardPayType199Binding has a FrameLayout root, but this root is a LinearLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has the same type as the root, but it is a separate child found by comiss_layout, never the
   * root itself.
   */
  @NonNull
  public final LinearLayout comissLayout;

  @NonNull
  public final TextView comissText;

  /**
   * A FrameLayout despite the Button suffix in its name.
   */
  @NonNull
  public final FrameLayout dolamiPayButton;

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
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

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

  /**
   * type199More and type199Title keep their 199 names and ids in this binding. They are found by
   * type_199_more and type_199_title, separately from type299Title.
   */
  @NonNull
  public final TextView type199Title;

  @NonNull
  public final TextView type299Title;

  /**
   * Private; bind is the only caller, and it passes every view in lookup order after all seventeen
   * are found.
   */
  private ItemAnyCardPayType299Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout comissLayout, @NonNull TextView comissText,
      @NonNull FrameLayout dolamiPayButton, @NonNull TextView forthDate,
      @NonNull TextView forthSum, @NonNull ImageView imageView15, @NonNull TextView secondDate,
      @NonNull TextView secondSum, @NonNull TextView textView11, @NonNull TextView textView15,
      @NonNull TextView thirdDate, @NonNull TextView thirdSum, @NonNull TextView todayDate,
      @NonNull TextView todaySum, @NonNull TextView type199More, @NonNull TextView type199Title,
      @NonNull TextView type299Title) {
    this.rootView = rootView;
    this.comissLayout = comissLayout;
    this.comissText = comissText;
    this.dolamiPayButton = dolamiPayButton;
    this.forthDate = forthDate;
    this.forthSum = forthSum;
    this.imageView15 = imageView15;
    this.secondDate = secondDate;
    this.secondSum = secondSum;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.thirdDate = thirdDate;
    this.thirdSum = thirdSum;
    this.todayDate = todayDate;
    this.todaySum = todaySum;
    this.type199More = type199More;
    this.type199Title = type199Title;
    this.type299Title = type299Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnyCardPayType299Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnyCardPayType299Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root, which bind casts to LinearLayout; parent
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.item_any_card_pay_type_299, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnyCardPayType299Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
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

      // textView11 and textView15 are checked between second_sum and third_date. If either is
      // missing, that is reported before any of the third, forth or today views are searched.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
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

      // Checked last, so a root missing only this view passes all sixteen earlier lookups before
      // failing here.
      id = R.id.type_299_title;
      TextView type299Title = ViewBindings.findChildViewById(rootView, id);
      if (type299Title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed; a root of another type
      // throws ClassCastException instead.
      return new ItemAnyCardPayType299Binding((LinearLayout) rootView, comissLayout, comissText,
          dolamiPayButton, forthDate, forthSum, imageView15, secondDate, secondSum, textView11,
          textView15, thirdDate, thirdSum, todayDate, todaySum, type199More, type199Title,
          type299Title);
    }
    // Example: with textView11 missing, id holds R.id.textView11 when the block exits, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
