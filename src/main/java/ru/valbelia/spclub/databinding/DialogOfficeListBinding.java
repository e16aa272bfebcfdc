/*
 * Binds the dialog_office_list layout, a NestedScrollView root around a single LinearLayout,
 * layoutOffices. With only one required child, bind checks it directly and throws a
 * NullPointerException naming it if it is absent, without using a labeled block.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class DialogOfficeListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only required child; if it is not found, bind throws before any instance exists.
   */
  @NonNull
  public final LinearLayout layoutOffices;

  private DialogOfficeListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutOffices) {
    this.rootView = rootView;
    this.layoutOffices = layoutOffices;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout parameters; it is added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_office_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficeListBinding bind(@NonNull View rootView) {
    int id = R.id.layoutOffices;
    LinearLayout layoutOffices = ViewBindings.findChildViewById(rootView, id);
    if (layoutOffices == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a NestedScrollView, or this cast throws ClassCastException.
    return new DialogOfficeListBinding((NestedScrollView) rootView, layoutOffices);
  }
}
