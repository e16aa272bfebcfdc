package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * The class to bind {@code main_section_header_item.xml} layout resource.
 */
public final class MainSectionHeaderItemBinding implements ViewBinding {
  /**
   * Root of the item; the selectionHeader field holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view to bind to {@code R.id.header}.
   */
  @NonNull
  public final TextView header;

  /**
   * The view to bind to {@code R.id.see_all}.
   */
  @NonNull
  public final TextView seeAll;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final LinearLayout selectionHeader;

  private MainSectionHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull TextView seeAll, @NonNull LinearLayout selectionHeader) {
    this.rootView = rootView;
    this.header = header;
    this.seeAll = seeAll;
    this.selectionHeader = selectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate() returns the item root; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSectionHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // header is looked up before see_all, so if both are missing, header is the one reported.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // Taken by cast because child lookups never match the root; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout selectionHeader = (LinearLayout) rootView;

      return new MainSectionHeaderItemBinding((LinearLayout) rootView, header, seeAll,
          selectionHeader);
    }
    // Reports the full name, e.g. "ru.valbelia.spclub:id/see_all", in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
