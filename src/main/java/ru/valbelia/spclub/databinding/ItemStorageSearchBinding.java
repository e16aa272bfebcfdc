/*
 * Binds the item_storage_search layout, which has the same shape as the storage history item: an
 * icon, address and name text, and a ConstraintLayout root. inflate creates the views and hands
 * the root to bind. bind fetches the three children in order and stores the root twice. If a
 * lookup fails, bind throws, and the message names the resource that was missing.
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

public final class ItemStorageSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOfType;

  /**
   * This field and getRoot both give the root ConstraintLayout, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootStorageSearchItem;

  @NonNull
  public final TextView storageAddress;

  @NonNull
  public final TextView storageName;

  private ItemStorageSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStorageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root's layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_storage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if icon_of_type is absent, the lookup breaks out at once with id equal to
      // R.id.icon_of_type, and address and name are never searched.
      id = R.id.icon_of_type;
      ImageView iconOfType = ViewBindings.findChildViewById(rootView, id);
      if (iconOfType == null) {
        break missingId;
      }

      // Reusing the root needs no ID, so the cast alone fails if the root is not a
      // ConstraintLayout.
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

      // Reaching this line means every required lookup succeeded.
      return new ItemStorageSearchBinding((ConstraintLayout) rootView, iconOfType,
          rootStorageSearchItem, storageAddress, storageName);
    }
    // The resource name comes from the root's own Resources, which are the ones that defined the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
