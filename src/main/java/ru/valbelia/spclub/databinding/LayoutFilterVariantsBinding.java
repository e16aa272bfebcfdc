/*
 * Binds the layout_filter_variants layout to a root RelativeLayout and five children: a cancel
 * image, a content LinearLayout, a divider, a ScrollView and a title text. inflate creates the
 * tree and delegates to bind. bind searches for the children in order, from cancel_button to
 * textTitle, so an earlier missing view masks any later ones. A result is returned only when all
 * five are found; otherwise an exception names the missing ID.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class LayoutFilterVariantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as View, so its lookup accepts any view class; the typed fields require matching
   * classes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textTitle;

  private LayoutFilterVariantsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelButton, @NonNull LinearLayout contentLayout,
      @NonNull View divider, @NonNull ScrollView scrollView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.scrollView = scrollView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel; its root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so its cast to RelativeLayout matches the layout's
    // top-level element.
    return bind(root);
  }

  @NonNull
  public static LayoutFilterVariantsBinding bind(@NonNull View rootView) {
    int id;
    // If both content_layout and scroll_view are missing, only content_layout is reported, because
    // the break happens at the first failure and id still holds that ID.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The ID is R.id.textTitle, in camel case; only this exact name resolves the title.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The casts succeed only if the root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new LayoutFilterVariantsBinding((RelativeLayout) rootView, cancelButton, contentLayout,
          divider, scrollView, textTitle);
    }
    // The message joins the fixed prefix and the full resource name through concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
