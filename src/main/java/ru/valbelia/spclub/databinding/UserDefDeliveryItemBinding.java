/*
 * Maps the user_def_delivery_item layout, whose root is a CardView, onto nine typed child views,
 * all found by ID; unlike the root-aliasing fields in the other bindings, none of them is the
 * root. Both inflate overloads inflate the layout and then call bind. bind performs the lookups in
 * field order, constructing the binding only after all nine succeed. Otherwise it throws a
 * NullPointerException naming the first ID that was not found.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.valbelia.spclub.R;

public final class UserDefDeliveryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deliveryAddress;

  /**
   * The icon uses a CircleImageView from an external library rather than a plain ImageView. bind
   * therefore casts the lookup result to that class.
   */
  @NonNull
  public final CircleImageView deliveryIcon;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryPhone;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryTitleTv;

  @NonNull
  public final ProgressBar progressDelivery;

  @NonNull
  public final LinearLayout skladLayout;

  /**
   * This view is looked up by R.id.text_wripper, so it is a child of the card, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout textWripper;

  /**
   * Private; bind is the sole caller and passes views that have all been null-checked, in
   * parameter order.
   */
  private UserDefDeliveryItemBinding(@NonNull CardView rootView,
      @NonNull TextView deliveryAddress, @NonNull CircleImageView deliveryIcon,
      @NonNull LinearLayout deliveryLayout, @NonNull TextView deliveryPhone,
      @NonNull TextView deliveryTitle, @NonNull TextView deliveryTitleTv,
      @NonNull ProgressBar progressDelivery, @NonNull LinearLayout skladLayout,
      @NonNull LinearLayout textWripper) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryIcon = deliveryIcon;
    this.deliveryLayout = deliveryLayout;
    this.deliveryPhone = deliveryPhone;
    this.deliveryTitle = deliveryTitle;
    this.deliveryTitleTv = deliveryTitleTv;
    this.progressDelivery = progressDelivery;
    this.skladLayout = skladLayout;
    this.textWripper = textWripper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDefDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDefDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; addView below performs the attach. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.user_def_delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDefDeliveryItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delivery_address;
      // Each lookup result is cast to its declared type on assignment. A view with the right ID
      // but the wrong class throws ClassCastException instead of the missing-view exception.
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      CircleImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.delivery_title_tv;
      TextView deliveryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleTv == null) {
        break missingId;
      }

      id = R.id.progressDelivery;
      ProgressBar progressDelivery = ViewBindings.findChildViewById(rootView, id);
      if (progressDelivery == null) {
        break missingId;
      }

      id = R.id.skladLayout;
      LinearLayout skladLayout = ViewBindings.findChildViewById(rootView, id);
      if (skladLayout == null) {
        break missingId;
      }

      id = R.id.text_wripper;
      LinearLayout textWripper = ViewBindings.findChildViewById(rootView, id);
      if (textWripper == null) {
        break missingId;
      }

      // The CardView cast happens only here, after all nine lookups. A root of another type fails
      // with ClassCastException only once every child has been found.
      return new UserDefDeliveryItemBinding((CardView) rootView, deliveryAddress, deliveryIcon,
          deliveryLayout, deliveryPhone, deliveryTitle, deliveryTitleTv, progressDelivery,
          skladLayout, textWripper);
    }
    // id keeps the value of the failed lookup. For example, if everything through progressDelivery
    // exists but skladLayout does not, the message names skladLayout, and text_wripper is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
