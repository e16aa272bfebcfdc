/*
 * Wraps the inflated announce-list layout and gives callers typed, final references to its
 * ConstraintLayout root and seven required child views. Both inflate overloads build the view tree
 * from fragment_announce_list and pass it to bind. bind can also wrap a tree inflated elsewhere.
 * It checks each child id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. It calls the private constructor only when all are present, so every instance
 * holds non-null views.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentAnnounceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout announceListRoot;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final ImageView goBottom;

  @NonNull
  public final ImageView goTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareButton;

  private FragmentAnnounceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout announceListRoot, @NonNull LinearLayout backButton,
      @NonNull LinearLayout filterButton, @NonNull ImageView goBottom, @NonNull ImageView goTop,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.announceListRoot = announceListRoot;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.goBottom = goBottom;
    this.goTop = goTop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnounceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnounceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is fixed to false lets the inflater build LayoutParams that suit
    // parent without adding the view; the flag below decides attachment.
    View root = inflater.inflate(R.layout.fragment_announce_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnounceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child can be reported.
      ConstraintLayout announceListRoot = (ConstraintLayout) rootView;

      // Each lookup is typed by its variable; a view with this id but another class throws
      // ClassCastException on assignment instead of being reported as missing.
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.go_bottom;
      ImageView goBottom = ViewBindings.findChildViewById(rootView, id);
      if (goBottom == null) {
        break missingId;
      }

      id = R.id.go_top;
      ImageView goTop = ViewBindings.findChildViewById(rootView, id);
      if (goTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; rootView is passed twice, as the
      // root and as announceListRoot.
      return new FragmentAnnounceListBinding((ConstraintLayout) rootView, announceListRoot,
          backButton, filterButton, goBottom, goTop, progressBar, recyclerView, shareButton);
    }
    // id still holds the lookup that failed, e.g. "ru.valbelia.spclub:id/go_top" when goTop was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
