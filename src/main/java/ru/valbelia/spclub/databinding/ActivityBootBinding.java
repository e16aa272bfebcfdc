/*
 * Binds the activity_boot layout to typed fields: inflate turns the layout resource into a view
 * tree and hands the root to bind, which looks up the single required child, the ImageView
 * imageView2, and builds the binding around the FrameLayout root.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ActivityBootBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imageView2;

  private ActivityBootBinding(FrameLayout rootView, ImageView imageView2) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBootBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so bind gets the layout's own root; with
    // attachToParent true the parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBootBinding bind(View rootView) {
    // Look up each required child; on the first missing one, report its resource id.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityBootBinding((FrameLayout) rootView, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
