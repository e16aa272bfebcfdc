/*
 * Binds the pay-method layout variant: a FrameLayout root with a ProgressBar, a RecyclerView and
 * two price TextViews. inflate builds the view tree, and bind looks up the four children by id in
 * field order. bind returns the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentPayMethodOldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar payMethodProgress;

  @NonNull
  public final RecyclerView payMethodRV;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  private FragmentPayMethodOldBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar payMethodProgress, @NonNull RecyclerView payMethodRV,
      @NonNull TextView totalPrice, @NonNull TextView totalPriceTitle) {
    this.rootView = rootView;
    this.payMethodProgress = payMethodProgress;
    this.payMethodRV = payMethodRV;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayMethodOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayMethodOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so bind gets the layout root.
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pay_method_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayMethodOldBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break always leaves id naming the view that was
    // missing. Later lookups are skipped once one fails.
    missingId: {
      id = R.id.payMethodProgress;
      ProgressBar payMethodProgress = ViewBindings.findChildViewById(rootView, id);
      if (payMethodProgress == null) {
        break missingId;
      }

      id = R.id.payMethodRV;
      RecyclerView payMethodRV = ViewBindings.findChildViewById(rootView, id);
      if (payMethodRV == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentPayMethodOldBinding((FrameLayout) rootView, payMethodProgress, payMethodRV,
          totalPrice, totalPriceTitle);
    }
    // Converts the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
