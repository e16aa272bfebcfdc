/*
 * Binds the activity_main layout: inflate builds the view tree from the layout resource and passes
 * its root to bind, which finds five required children by id and wraps them, with the FrameLayout
 * root, in one binding. The public fields give callers typed access to the button, root content
 * container, bottom navigation, text view and update layout without further lookups.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.valbelia.spclub.R;

public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button buttonCompleteUpdate;

  public final ConstraintLayout frgRootContent;

  public final BottomNavigationView navView;

  public final TextView textView12;

  public final LinearLayout updateCompleteLayout;

  private ActivityMainBinding(FrameLayout rootView,
      Button buttonCompleteUpdate, ConstraintLayout frgRootContent,
      BottomNavigationView navView, TextView textView12,
      LinearLayout updateCompleteLayout) {
    this.rootView = rootView;
    this.buttonCompleteUpdate = buttonCompleteUpdate;
    this.frgRootContent = frgRootContent;
    this.navView = navView;
    this.textView12 = textView12;
    this.updateCompleteLayout = updateCompleteLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the inflated root rather than the parent; when
    // attachToParent is true the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Look up each required child; on the first missing one, report its resource id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still holding the
    // last id tried; e.g. if nav_view is missing, the first two lookups succeed, id equals
    // R.id.nav_view, and the exception names that resource.
    missingId: {
      id = R.id.button_complete_update;
      Button buttonCompleteUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleteUpdate == null) {
        break missingId;
      }

      id = R.id.frgRootContent;
      ConstraintLayout frgRootContent = ViewBindings.findChildViewById(rootView, id);
      if (frgRootContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.update_complete_layout;
      LinearLayout updateCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateCompleteLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, buttonCompleteUpdate, frgRootContent,
          navView, textView12, updateCompleteLayout);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
