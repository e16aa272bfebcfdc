/*
 * Binds the fragment_announcements_list layout and exposes its ConstraintLayout root plus eleven
 * required descendants of fixed types. Either inflate overload creates the tree and passes it to
 * bind, which can also wrap a tree inflated elsewhere. bind looks up ids one by one in field order
 * and leaves its labelled block on the first null, so the error names exactly that id. It reaches
 * the private constructor only when every lookup succeeded. The root is exposed twice, through
 * getRoot() and as the root field.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class FragmentAnnouncementsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ImageView filterButtonImage;

  @NonNull
  public final LinearLayout nothingSearchLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout searchButton;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Typed as EditText; a view with this id but another class throws ClassCastException in bind
   * rather than the missing-view error.
   */
  @NonNull
  public final EditText toolbarEditText;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final LinearLayout widthReference;

  /**
   * Private, so every instance comes from bind with all thirteen arguments non-null.
   */
  private FragmentAnnouncementsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ConstraintLayout filterButton,
      @NonNull ImageView filterButtonImage, @NonNull LinearLayout nothingSearchLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout searchButton,
      @NonNull LinearLayout toolbar, @NonNull EditText toolbarEditText,
      @NonNull TextView toolbarText, @NonNull LinearLayout widthReference) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.filterButtonImage = filterButtonImage;
    this.nothingSearchLayout = nothingSearchLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
    this.toolbarEditText = toolbarEditText;
    this.toolbarText = toolbarText;
    this.widthReference = widthReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived LayoutParams and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the LayoutParams suit it; attach is fixed to false and handled by
    // the flag check below.
    View root = inflater.inflate(R.layout.fragment_announcements_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementsListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Order only affects the error: with both back_button and toolbar absent, the message names
      // ru.valbelia.spclub:id/back_button.
      id = R.id.back_button;
      ConstraintLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ConstraintLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_button_image;
      ImageView filterButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonImage == null) {
        break missingId;
      }

      id = R.id.nothing_search_layout;
      LinearLayout nothingSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingSearchLayout == null) {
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

      // Taken by casting the root with no lookup, so id keeps recycler_view's value; no break can
      // occur before id is set again.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_button;
      ConstraintLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_text;
      EditText toolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditText == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.width_reference;
      LinearLayout widthReference = ViewBindings.findChildViewById(rootView, id);
      if (widthReference == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public root field; the cast
      // throws ClassCastException for a root of another type.
      return new FragmentAnnouncementsListBinding((ConstraintLayout) rootView, backButton,
          filterButton, filterButtonImage, nothingSearchLayout, progressBar, recyclerView, root,
          searchButton, toolbar, toolbarEditText, toolbarText, widthReference);
    }
    // Names the first missing id in lookup order, e.g. "ru.valbelia.spclub:id/toolbar" if toolbar was
    // absent while all lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
