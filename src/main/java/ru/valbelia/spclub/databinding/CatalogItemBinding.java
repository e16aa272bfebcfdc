/*
 * Binds the catalog_item layout: three child views found by id plus the root LinearLayout, exposed
 * as final fields. Both inflate overloads reach bind, which checks the children in order and
 * either returns a complete binding or throws naming the first id it could not find.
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

public final class CatalogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogDescription;

  @NonNull
  public final TextView catalogTitle;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as the root; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout item;

  private CatalogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalogDescription,
      @NonNull TextView catalogTitle, @NonNull ImageView icon, @NonNull LinearLayout item) {
    this.rootView = rootView;
    this.catalogDescription = catalogDescription;
    this.catalogTitle = catalogTitle;
    this.icon = icon;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the view; a true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.catalog_description;
      TextView catalogDescription = ViewBindings.findChildViewById(rootView, id);
      if (catalogDescription == null) {
        break missingId;
      }

      id = R.id.catalog_title;
      TextView catalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself serves as item, so no lookup or id check happens here, and id still holds
      // the icon id from the step above.
      LinearLayout item = (LinearLayout) rootView;

      return new CatalogItemBinding((LinearLayout) rootView, catalogDescription, catalogTitle, icon,
          item);
    }
    // getResourceName turns the numeric id into its full resource name, for example the
    // catalog_title id when the description was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
