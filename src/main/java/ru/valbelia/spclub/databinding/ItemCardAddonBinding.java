/*
 * Gives typed access to the three TextViews of the item_card_addon layout, price, priceComment and
 * priceTitle, under a ConstraintLayout root. inflate builds the tree, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind checks price, priceComment and then
 * priceTitle, and throws NullPointerException naming the first missing id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemCardAddonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceComment;

  @NonNull
  public final TextView priceTitle;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ItemCardAddonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price,
      @NonNull TextView priceComment, @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.price = price;
    this.priceComment = priceComment;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.item_card_addon, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardAddonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceComment;
      TextView priceComment = ViewBindings.findChildViewById(rootView, id);
      if (priceComment == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemCardAddonBinding((ConstraintLayout) rootView, price, priceComment, priceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
