/*
 * Binds the delivery-type layout, whose LinearLayout root has one required ListView. inflate
 * builds the tree and passes its root to bind. bind looks the list up by ID and either returns a
 * binding fixed to that tree or throws a NullPointerException naming the ID.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentDeliveryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deliveryTypeLv;

  private FragmentDeliveryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView deliveryTypeLv) {
    this.rootView = rootView;
    this.deliveryTypeLv = deliveryTypeLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_delivery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The ID is stored first so that, if the lookup returns null, the message built below names
      // delivery_type_lv.
      id = R.id.delivery_type_lv;
      ListView deliveryTypeLv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeLv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentDeliveryTypeBinding((LinearLayout) rootView, deliveryTypeLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
