/*
 * Binds one item of the dialog_lot_list_item layout: a lot image plus name and price texts, under
 * a RelativeLayout root. The root is exposed twice, through getRoot and through the relativeLayout
 * field, and both refer to the same object. inflate hands the new tree to bind. bind looks up the
 * three children and throws, naming the first one missing.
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

public final class DialogLotListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLot;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textLotName;

  @NonNull
  public final TextView textPrice;

  private DialogLotListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLot,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textLotName,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.imageLot = imageLot;
    this.relativeLayout = relativeLayout;
    this.textLotName = textLotName;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lot_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageLot;
      ImageView imageLot = ViewBindings.findChildViewById(rootView, id);
      if (imageLot == null) {
        break missingId;
      }

      // No lookup here, because a child search does not match the root itself. The cast runs
      // before textLotName is searched, so a non-RelativeLayout root fails with ClassCastException
      // even if later children are missing.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textLotName;
      TextView textLotName = ViewBindings.findChildViewById(rootView, id);
      if (textLotName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // rootView and relativeLayout both receive the same cast root.
      return new DialogLotListItemBinding((RelativeLayout) rootView, imageLot, relativeLayout,
          textLotName, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
