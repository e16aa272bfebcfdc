/*
 * Binds the fragment_purchases layout: inflate creates the tree from that layout and passes it to
 * bind. bind resolves four children by id (a TextView, a ProgressBar, a FrameLayout and a
 * RecyclerViewEmptySupport) and stores them with the LinearLayout root. The private constructor is
 * reached only from bind, so a binding exists only when every view was found.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport;

public final class FragmentPurchasesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final ProgressBar listProgress;

  /**
   * purchases is a FrameLayout child found inside the root, not the root itself.
   */
  @NonNull
  public final FrameLayout purchases;

  @NonNull
  public final RecyclerViewEmptySupport purchasesRV;

  private FragmentPurchasesBinding(@NonNull LinearLayout rootView, @NonNull TextView listEmpty,
      @NonNull ProgressBar listProgress, @NonNull FrameLayout purchases,
      @NonNull RecyclerViewEmptySupport purchasesRV) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.listProgress = listProgress;
    this.purchases = purchases;
    this.purchasesRV = purchasesRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order. The id of the current lookup is kept in id, so the break after a
    // null result can name the missing view.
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

      id = R.id.purchases;
      FrameLayout purchases = ViewBindings.findChildViewById(rootView, id);
      if (purchases == null) {
        break missingId;
      }

      id = R.id.purchasesRV;
      RecyclerViewEmptySupport purchasesRV = ViewBindings.findChildViewById(rootView, id);
      if (purchasesRV == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentPurchasesBinding((LinearLayout) rootView, listEmpty, listProgress,
          purchases, purchasesRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
