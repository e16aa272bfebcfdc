/*
 * Wraps the order-list layout: it holds references to the FrameLayout root and four child views,
 * which are an empty-list TextView, a ProgressBar, a RecyclerViewEmptySupport list and a
 * BadgedTabLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all four are
 * found, so callers never see a half-filled instance. The public fields are then read directly,
 * and getRoot returns the same view that bind received.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.BadgedTabLayout;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final RecyclerViewEmptySupport ordersRV;

  @NonNull
  public final BadgedTabLayout ordersTab;

  private FragmentOrderListBinding(@NonNull FrameLayout rootView, @NonNull TextView listEmpty,
      @NonNull ProgressBar listProgress, @NonNull RecyclerViewEmptySupport ordersRV,
      @NonNull BadgedTabLayout ordersTab) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.ordersRV = ordersRV;
    this.ordersTab = ordersTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplying a null parent means the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot stays false so the call returns the layout root instead of the parent.
    // Attaching is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that was not found. Lookups stop at the first missing view, so only that one is reported.
    missingId: {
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

      id = R.id.ordersRV;
      RecyclerViewEmptySupport ordersRV = ViewBindings.findChildViewById(rootView, id);
      if (ordersRV == null) {
        break missingId;
      }

      id = R.id.orders_tab;
      BadgedTabLayout ordersTab = ViewBindings.findChildViewById(rootView, id);
      if (ordersTab == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentOrderListBinding((FrameLayout) rootView, listEmpty, listProgress, ordersRV,
          ordersTab);
    }
    // Turns the numeric id into its full resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
