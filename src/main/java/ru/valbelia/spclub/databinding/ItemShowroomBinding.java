/*
 * Binds the item_showroom layout, pairing the root LinearLayout with its address and name text
 * views. inflate creates the tree and always finishes in bind, which can also be called on a tree
 * that is already inflated. bind checks addressView first, then nameView. It returns only when
 * both exist; otherwise it throws an exception naming the first one it could not find.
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

public final class ItemShowroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  private ItemShowroomBinding(@NonNull LinearLayout rootView, @NonNull TextView addressView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates into no container, so the item stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_showroom, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside the inflater, so bind always receives the item's
      // own root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowroomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and a missing addressView ends the search before nameView is
      // looked up.
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemShowroomBinding((LinearLayout) rootView, addressView, nameView);
    }
    // getResourceName returns the full package:type/entry form, so a missing nameView gives a
    // message ending in id/name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
