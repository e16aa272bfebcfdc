/*
 * Binds the fragment_storage_search layout, rooted in a ConstraintLayout, to eight final fields:
 * two image buttons, an EditText, a title text, two RecyclerViews, a progress bar and a
 * LinearLayout. inflate produces the root detached and passes it to bind, which looks up each view
 * by id in declaration order and builds the binding only when all eight resolve; the first missing
 * id is reported in a NullPointerException. The root has no public alias here and is reached only
 * through getRoot.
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

public final class FragmentStorageSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSearchButton;

  @NonNull
  public final LinearLayout nothingSearchBanner;

  @NonNull
  public final ImageView searchFragmentSearchButton;

  /**
   * One of two RecyclerViews in the layout; each field is tied to its own id, so which list a
   * field refers to depends only on the id given in the layout.
   */
  @NonNull
  public final RecyclerView searchStorageCityRecycler;

  @NonNull
  public final EditText searchStorageEdit;

  @NonNull
  public final RecyclerView searchStorageRecycler;

  @NonNull
  public final TextView searchStorageToolbarText;

  @NonNull
  public final ProgressBar storageSearchProgress;

  /**
   * Private; bind is the only caller and passes views that are already null-checked.
   */
  private FragmentStorageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSearchButton, @NonNull LinearLayout nothingSearchBanner,
      @NonNull ImageView searchFragmentSearchButton, @NonNull RecyclerView searchStorageCityRecycler,
      @NonNull EditText searchStorageEdit, @NonNull RecyclerView searchStorageRecycler,
      @NonNull TextView searchStorageToolbarText, @NonNull ProgressBar storageSearchProgress) {
    this.rootView = rootView;
    this.backSearchButton = backSearchButton;
    this.nothingSearchBanner = nothingSearchBanner;
    this.searchFragmentSearchButton = searchFragmentSearchButton;
    this.searchStorageCityRecycler = searchStorageCityRecycler;
    this.searchStorageEdit = searchStorageEdit;
    this.searchStorageRecycler = searchStorageRecycler;
    this.searchStorageToolbarText = searchStorageToolbarText;
    this.storageSearchProgress = storageSearchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the inflater returns the layout root, then adds it to parent only if
   * requested; requesting attachment with a null parent throws on addView.
   */
  @NonNull
  public static FragmentStorageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently sought; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.back_search_button;
      ImageView backSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (backSearchButton == null) {
        break missingId;
      }

      id = R.id.nothing_search_banner;
      LinearLayout nothingSearchBanner = ViewBindings.findChildViewById(rootView, id);
      if (nothingSearchBanner == null) {
        break missingId;
      }

      id = R.id.search_fragment_search_button;
      ImageView searchFragmentSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentSearchButton == null) {
        break missingId;
      }

      id = R.id.search_storage_city_recycler;
      RecyclerView searchStorageCityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchStorageCityRecycler == null) {
        break missingId;
      }

      id = R.id.search_storage_edit;
      // The generic lookup casts to the declared type at assignment, so a view with this id that
      // is not an EditText throws ClassCastException rather than breaking.
      EditText searchStorageEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchStorageEdit == null) {
        break missingId;
      }

      id = R.id.search_storage_recycler;
      RecyclerView searchStorageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchStorageRecycler == null) {
        break missingId;
      }

      id = R.id.search_storage_toolbar_text;
      TextView searchStorageToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (searchStorageToolbarText == null) {
        break missingId;
      }

      id = R.id.storage_search_progress;
      ProgressBar storageSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (storageSearchProgress == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups, and fails if the layout root is
      // not a ConstraintLayout.
      return new FragmentStorageSearchBinding((ConstraintLayout) rootView, backSearchButton,
          nothingSearchBanner, searchFragmentSearchButton, searchStorageCityRecycler,
          searchStorageEdit, searchStorageRecycler, searchStorageToolbarText, storageSearchProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, with search_storage_edit absent the three later lookups are skipped and the
    // message names search_storage_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
