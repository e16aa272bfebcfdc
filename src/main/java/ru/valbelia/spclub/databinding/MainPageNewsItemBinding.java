package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

/**
 * The class to bind {@code main_page_news_item.xml} layout resource.
 */
public final class MainPageNewsItemBinding implements ViewBinding {
  /**
   * Root of the item; the relativeLayout field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view to bind to {@code R.id.image}.
   */
  @NonNull
  public final ImageView image;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The view to bind to {@code R.id.textDate}.
   */
  @NonNull
  public final TextView textDate;

  /**
   * The view to bind to {@code R.id.textTitle}.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * The view to bind to {@code R.id.textViews}.
   */
  @NonNull
  public final TextView textViews;

  private MainPageNewsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textDate,
      @NonNull TextView textTitle, @NonNull TextView textViews) {
    this.rootView = rootView;
    this.image = image;
    this.relativeLayout = relativeLayout;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.textViews = textViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate() returns the item root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_page_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaks to the error path on the first missing view; id then holds that view's id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because child lookups never match the root itself; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textViews;
      TextView textViews = ViewBindings.findChildViewById(rootView, id);
      if (textViews == null) {
        break missingId;
      }

      return new MainPageNewsItemBinding((RelativeLayout) rootView, image, relativeLayout, textDate,
          textTitle, textViews);
    }
    // Reports the full name, e.g. "ru.valbelia.spclub:id/textDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
