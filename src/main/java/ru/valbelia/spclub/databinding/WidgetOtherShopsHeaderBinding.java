/*
 * Binds the other-shops header layout, a ConstraintLayout root holding an arrow icon and a nested
 * item widget. inflate creates the layout, attaches it if asked, and passes it to bind. bind finds
 * both children by ID and throws at once if either is missing, so a returned binding always has
 * both fields set.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.widgets.lot.OtherShopsItemWidget;

public final class WidgetOtherShopsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final OtherShopsItemWidget itemWidget;

  private WidgetOtherShopsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull OtherShopsItemWidget itemWidget) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.itemWidget = itemWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOtherShopsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOtherShopsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. Attaching happens only
    // through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_other_shops_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOtherShopsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The arrow icon is looked up first, so if both views are absent the error names arrow_icon.
    // Whenever the block is left by break, id holds the ID whose lookup failed.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.item_widget;
      OtherShopsItemWidget itemWidget = (OtherShopsItemWidget) ViewBindings.findChildViewById(rootView, id);
      if (itemWidget == null) {
        break missingId;
      }

      return new WidgetOtherShopsHeaderBinding((ConstraintLayout) rootView, arrowIcon, itemWidget);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
