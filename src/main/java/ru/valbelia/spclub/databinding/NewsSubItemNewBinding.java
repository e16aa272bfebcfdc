/*
 * Binds the news_sub_item_new layout, a LinearLayout around a single WebView. inflate builds the
 * tree and bind looks up item_webView, returning the binding or throwing with that id's resource
 * name when it is absent. The private constructor, called only from bind, stores the root and the
 * WebView.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class NewsSubItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; content shown in this item is loaded through this WebView.
   */
  @NonNull
  public final WebView itemWebView;

  private NewsSubItemNewBinding(@NonNull LinearLayout rootView, @NonNull WebView itemWebView) {
    this.rootView = rootView;
    this.itemWebView = itemWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSubItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSubItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_sub_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSubItemNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_webView is the only required child, so it is the only id the error message can name.
      id = R.id.item_webView;
      WebView itemWebView = ViewBindings.findChildViewById(rootView, id);
      if (itemWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new NewsSubItemNewBinding((LinearLayout) rootView, itemWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
