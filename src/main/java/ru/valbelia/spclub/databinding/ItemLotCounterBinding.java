/*
 * Gives typed access to the two TextViews of the item_lot_counter layout under a LinearLayout
 * root. The inflate overloads build the row and call bind, which looks up name_view and then
 * value_view. The private constructor runs only when both are found; otherwise bind throws naming
 * the missing id.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * Holds the views of R.layout.item_lot_counter, rooted in a LinearLayout.
 */
public final class ItemLotCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView valueView;

  /**
   * bind is the only caller, so both text views are guaranteed non-null.
   */
  private ItemLotCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with no parent involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.item_lot_counter, parent, false);
    // With true, parent must be non-null or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotCounterBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // If name_view is missing, value_view is never looked up.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemLotCounterBinding((LinearLayout) rootView, nameView, valueView);
    }
    // Example: with name_view present and value_view absent, id holds R.id.value_view and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
