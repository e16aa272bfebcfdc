/*
 * Binds the item_storage_history layout to an icon image, two text views and its root
 * ConstraintLayout. inflate produces the tree and delegates to bind. bind resolves the children in
 * the order icon, address, name, and exposes the root under two fields. Any missing child stops
 * binding with an exception naming that child's resource, so a returned binding never has a null
 * view.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ItemStorageHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOfType;

  /**
   * Refers to the same object as rootView, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout rootStorageSearchItem;

  @NonNull
  public final TextView storageAddress;

  @NonNull
  public final TextView storageName;

  private ItemStorageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOfType, @NonNull ConstraintLayout rootStorageSearchItem,
      @NonNull TextView storageAddress, @NonNull TextView storageName) {
    this.rootView = rootView;
    this.iconOfType = iconOfType;
    this.rootStorageSearchItem = rootStorageSearchItem;
    this.storageAddress = storageAddress;
    this.storageName = storageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_storage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_of_type;
      // findChildViewById is generic, so assigning its result to ImageView adds a checked cast: a
      // view with this ID but of another class throws ClassCastException rather than breaking out.
      ImageView iconOfType = ViewBindings.findChildViewById(rootView, id);
      if (iconOfType == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so id is not updated here and this step can
      // never be the one reported as missing.
      ConstraintLayout rootStorageSearchItem = (ConstraintLayout) rootView;

      id = R.id.storage_address;
      TextView storageAddress = ViewBindings.findChildViewById(rootView, id);
      if (storageAddress == null) {
        break missingId;
      }

      id = R.id.storage_name;
      TextView storageName = ViewBindings.findChildViewById(rootView, id);
      if (storageName == null) {
        break missingId;
      }

      return new ItemStorageHistoryBinding((ConstraintLayout) rootView, iconOfType,
          rootStorageSearchItem, storageAddress, storageName);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
