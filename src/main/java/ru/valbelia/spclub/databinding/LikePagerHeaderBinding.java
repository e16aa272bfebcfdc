/*
 * Binds the like pager header, exposing the delete, edit and share buttons, the row that holds
 * them, and the likes tab strip as typed fields. inflate builds R.layout.like_pager_header and
 * passes its root to bind. bind looks up all five children by id and throws, naming the first id
 * missing. Unlike the search bindings, buttonsLayout is a child found by id, not the root.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.ui.ext.BadgedTabLayout;

public final class LikePagerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  @NonNull
  public final ImageButton buttonShare;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Declared with the app's BadgedTabLayout type, so the view with id likes_tab must be of that
   * class for bind to succeed.
   */
  @NonNull
  public final BadgedTabLayout likesTab;

  private LikePagerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonEdit,
      @NonNull ImageButton buttonShare, @NonNull LinearLayout buttonsLayout,
      @NonNull BadgedTabLayout likesTab) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.buttonShare = buttonShare;
    this.buttonsLayout = buttonsLayout;
    this.likesTab = likesTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikePagerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikePagerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.like_pager_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikePagerHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    // Ids are checked in the order buttonDelete, buttonEdit, buttonShare, buttonsLayout,
    // likes_tab, and a break at any step skips the rest.
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.likes_tab;
      // The generic lookup casts to BadgedTabLayout, so a view of another type under likes_tab
      // throws ClassCastException instead of the missing-view error.
      BadgedTabLayout likesTab = ViewBindings.findChildViewById(rootView, id);
      if (likesTab == null) {
        break missingId;
      }

      // The cast requires the header's root to be a LinearLayout, the type that getRoot returns.
      return new LikePagerHeaderBinding((LinearLayout) rootView, buttonDelete, buttonEdit,
          buttonShare, buttonsLayout, likesTab);
    }
    // id still holds the failing lookup here, because every break leaves it set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
