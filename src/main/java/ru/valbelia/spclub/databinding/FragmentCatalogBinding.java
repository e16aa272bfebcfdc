/*
 * Maps fragment_catalog to typed references. inflate creates the view tree, and bind resolves four
 * children by id before the private constructor stores them with the root. The root is stored
 * twice, as rootView and as coordinatorView, and both refer to the same CoordinatorLayout object.
 * bind either returns a complete instance or throws NullPointerException for the first child it
 * cannot find.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

/**
 * Holds the views of R.layout.fragment_catalog, rooted in a CoordinatorLayout.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerViewEmptySupport catalogRV;

  /**
   * The same object that getRoot() returns, so code may use either reference to reach the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final Toolbar newtoolbar;

  /**
   * Private, so bind is the only way to get an instance. rootView and coordinatorView arrive as
   * the same object.
   */
  private FragmentCatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerViewEmptySupport catalogRV, @NonNull CoordinatorLayout coordinatorView,
      @NonNull TextView listEmpty, @NonNull ProgressBar listProgress, @NonNull Toolbar newtoolbar) {
    this.rootView = rootView;
    this.catalogRV = catalogRV;
    this.coordinatorView = coordinatorView;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.newtoolbar = newtoolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // catalogRV is checked first. For example, with list_empty and newtoolbar both missing, the
      // break happens at list_empty and only that id is reported.
      id = R.id.catalogRV;
      // If the view under this id is not a RecyclerViewEmptySupport, the implicit cast on
      // assignment throws ClassCastException instead of the missing-view exception.
      RecyclerViewEmptySupport catalogRV = ViewBindings.findChildViewById(rootView, id);
      if (catalogRV == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_progress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.newtoolbar;
      Toolbar newtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (newtoolbar == null) {
        break missingId;
      }

      // The root carries its own id and is taken by cast, since findChildViewById only
      // searches below rootView.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      // This cast and the one above act on the same view. If the root is not a CoordinatorLayout,
      // the earlier cast throws ClassCastException before this line is reached.
      return new FragmentCatalogBinding((CoordinatorLayout) rootView, catalogRV, coordinatorView,
          listEmpty, listProgress, newtoolbar);
    }
    // Reached only through a break. id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
