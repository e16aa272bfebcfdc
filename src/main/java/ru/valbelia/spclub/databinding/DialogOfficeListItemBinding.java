/*
 * Binds the dialog_office_list_item layout: an image, four text views, a plain View, and the
 * RelativeLayout root, which is exposed both through getRoot and through the relativeLayout field.
 * Creation follows one path: inflate creates the tree without attaching it, optionally adds it to
 * the parent, and then bind resolves the children in a fixed order. The first child not found
 * stops binding with a NullPointerException carrying its resource name. Otherwise bind returns a
 * binding with every field non-null.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class DialogOfficeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOffice;

  /**
   * Same object as rootView, taken from the root in bind rather than searched for.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textCityName;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textOfficeAddress;

  @NonNull
  public final TextView textOfficeName;

  /**
   * Held as a plain View, so any view class carrying the id view satisfies bind.
   */
  @NonNull
  public final View view;

  private DialogOfficeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOffice, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textCityName, @NonNull TextView textCount,
      @NonNull TextView textOfficeAddress, @NonNull TextView textOfficeName, @NonNull View view) {
    this.rootView = rootView;
    this.imageOffice = imageOffice;
    this.relativeLayout = relativeLayout;
    this.textCityName = textCityName;
    this.textCount = textCount;
    this.textOfficeAddress = textOfficeAddress;
    this.textOfficeName = textOfficeName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_office_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficeListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageOffice;
      ImageView imageOffice = ViewBindings.findChildViewById(rootView, id);
      if (imageOffice == null) {
        break missingId;
      }

      // The root is cast here, after imageOffice is found but before the text views are checked. A
      // root of another type therefore fails with ClassCastException rather than a missing-view
      // error for later ids.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textCityName;
      TextView textCityName = ViewBindings.findChildViewById(rootView, id);
      if (textCityName == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textOfficeAddress;
      TextView textOfficeAddress = ViewBindings.findChildViewById(rootView, id);
      if (textOfficeAddress == null) {
        break missingId;
      }

      id = R.id.textOfficeName;
      TextView textOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (textOfficeName == null) {
        break missingId;
      }

      // The lookup result is assigned to View, so no narrowing cast can fail here; only absence
      // stops binding.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and relativeLayout receive the same cast root.
      return new DialogOfficeListItemBinding((RelativeLayout) rootView, imageOffice, relativeLayout,
          textCityName, textCount, textOfficeAddress, textOfficeName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
