/*
 * Holds typed references to the title, description and expand icon views of the item_pay_type_199
 * layout, which is rooted at a LinearLayout. inflate builds the tree and delegates to bind, which
 * requires all three children and throws an exception naming the first one that is absent.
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

public final class ItemPayType199Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private ItemPayType199Binding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView expandIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.expandIcon = expandIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayType199Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root's layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayType199Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_pay_type_199, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order description, expand_icon, title. If expand_icon is missing, the
   * exception names it and title is not checked. rootView must be a LinearLayout for the cast.
   */
  @NonNull
  public static ItemPayType199Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPayType199Binding((LinearLayout) rootView, description, expandIcon, title);
    }
    // id is the failed lookup, turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
