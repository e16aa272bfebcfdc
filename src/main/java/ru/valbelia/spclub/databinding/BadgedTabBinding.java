/*
 * Binds the badged_tab layout: a LinearLayout root with a tab icon, a badge text and a title text.
 * inflate builds the tree and hands the root to bind. bind resolves the three children by id and
 * returns the binding, or throws a NullPointerException carrying the first missing view's resource
 * name.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class BadgedTabBinding implements ViewBinding {
  /**
   * Layout root; bind casts to LinearLayout, so other root types throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewTabIcon;

  @NonNull
  public final TextView textviewTabBadge;

  @NonNull
  public final TextView textviewTabTitle;

  /**
   * Private, reached only from bind after all three lookups succeed.
   */
  private BadgedTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewTabIcon,
      @NonNull TextView textviewTabBadge, @NonNull TextView textviewTabTitle) {
    this.rootView = rootView;
    this.imageviewTabIcon = imageviewTabIcon;
    this.textviewTabBadge = textviewTabBadge;
    this.textviewTabTitle = textviewTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static BadgedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only on request, so bind always gets the tab's
   * own root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BadgedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badged_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, then badge, then title. For example, a tree with an icon but no badge exits with
   * id set to R.id.textview_tab_badge.
   */
  @NonNull
  public static BadgedTabBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.imageview_tab_icon;
      ImageView imageviewTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTabIcon == null) {
        break missingId;
      }

      id = R.id.textview_tab_badge;
      TextView textviewTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (textviewTabBadge == null) {
        break missingId;
      }

      id = R.id.textview_tab_title;
      TextView textviewTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTabTitle == null) {
        break missingId;
      }

      // All three children were found at this point.
      return new BadgedTabBinding((LinearLayout) rootView, imageviewTabIcon, textviewTabBadge,
          textviewTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
