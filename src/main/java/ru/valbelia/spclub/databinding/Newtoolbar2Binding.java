/*
 * Binds the newtoolbar2 layout, an AppBarLayout root that contains a Toolbar. inflate builds the
 * tree and bind first takes the root as appBarLayout by cast, then looks up the newtoolbar2 child,
 * throwing with its resource name if it is missing. The private constructor, called only from
 * bind, stores the root twice, as rootView and appBarLayout.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.valbelia.spclub.R;

public final class Newtoolbar2Binding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView and getRoot(); the root carries this id itself, so no lookup is
   * needed.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar newtoolbar2;

  private Newtoolbar2Binding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar newtoolbar2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.newtoolbar2 = newtoolbar2;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Newtoolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Newtoolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters; attaching is left to the explicit
    // addView so it happens at most once.
    View root = inflater.inflate(R.layout.newtoolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Newtoolbar2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout throws
      // ClassCastException before the toolbar check.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // newtoolbar2 is the only child lookup, so it is the only id the missing-view error can
      // report.
      id = R.id.newtoolbar2;
      Toolbar newtoolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar2 == null) {
        break missingId;
      }

      return new Newtoolbar2Binding((AppBarLayout) rootView, appBarLayout, newtoolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
