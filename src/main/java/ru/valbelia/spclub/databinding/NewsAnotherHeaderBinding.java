/*
 * Binds the news_another_header layout, whose LinearLayout root wraps one header TextView. bind
 * performs one child lookup for news_another_header; the second field, textWripper, is the root
 * itself, so it needs no lookup. The binding is created only in bind, through the private
 * constructor.
 */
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

public final class NewsAnotherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsAnotherHeader;

  /**
   * The same object as rootView; the root view carries this id, so bind takes it by casting rather
   * than searching.
   */
  @NonNull
  public final LinearLayout textWripper;

  private NewsAnotherHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsAnotherHeader, @NonNull LinearLayout textWripper) {
    this.rootView = rootView;
    this.newsAnotherHeader = newsAnotherHeader;
    this.textWripper = textWripper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAnotherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAnotherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_another_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAnotherHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only news_another_header can be missing here, so it is the only id the error can name.
    missingId: {
      id = R.id.news_another_header;
      TextView newsAnotherHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsAnotherHeader == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException, not the missing-view error, if the layout
      // root is not a LinearLayout.
      LinearLayout textWripper = (LinearLayout) rootView;

      return new NewsAnotherHeaderBinding((LinearLayout) rootView, newsAnotherHeader, textWripper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
