/*
 * Holds typed references to the five required views of the item_pay_method layout, which is rooted
 * at a LinearLayout. inflate creates the tree and passes it to bind. bind looks up icon,
 * imageView8, the title text and the two chip TextViews in that order, and builds the binding only
 * if all five exist.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView payMethodTitleTextView;

  @NonNull
  public final TextView qrChip;

  @NonNull
  public final TextView sbpChip;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ItemPayMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imageView8, @NonNull TextView payMethodTitleTextView,
      @NonNull TextView qrChip, @NonNull TextView sbpChip) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageView8 = imageView8;
    this.payMethodTitleTextView = payMethodTitleTextView;
    this.qrChip = qrChip;
    this.sbpChip = sbpChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no parent LayoutParams and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. For example, if qr_chip is missing, the
   * fourth lookup breaks out and sbp_chip is never checked.
   */
  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches rootView's descendants and returns null when the id is absent,
      // which leads to the throw below.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.pay_method_title_text_view;
      TextView payMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (payMethodTitleTextView == null) {
        break missingId;
      }

      id = R.id.qr_chip;
      TextView qrChip = ViewBindings.findChildViewById(rootView, id);
      if (qrChip == null) {
        break missingId;
      }

      id = R.id.sbp_chip;
      TextView sbpChip = ViewBindings.findChildViewById(rootView, id);
      if (sbpChip == null) {
        break missingId;
      }

      return new ItemPayMethodBinding((LinearLayout) rootView, icon, imageView8,
          payMethodTitleTextView, qrChip, sbpChip);
    }
    // id holds the failed lookup, rendered by getResourceName as package:type/name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
