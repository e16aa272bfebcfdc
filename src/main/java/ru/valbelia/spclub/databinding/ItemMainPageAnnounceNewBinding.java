/*
 * Gives typed access to the date, title and third text view of the item_main_page_announce_new
 * layout under a LinearLayout root. Both inflate paths end in bind, which finds textDate,
 * textTitle and textViews in that order. The private constructor runs only when all three exist;
 * otherwise a NullPointerException names the first missing id. Fields are final and non-null for
 * the life of the binding.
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

/**
 * Holds the views of R.layout.item_main_page_announce_new, rooted in a LinearLayout.
 */
public final class ItemMainPageAnnounceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViews;

  /**
   * Private, and reached only from bind with checked views.
   */
  private ItemMainPageAnnounceNewBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textTitle, @NonNull TextView textViews) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.textViews = textViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPageAnnounceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPageAnnounceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the bound root is the layout's own root; it is added to
    // parent only on request.
    View root = inflater.inflate(R.layout.item_main_page_announce_new, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPageAnnounceNewBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with id naming it.
    int id;
    missingId: {
      // textDate is checked first, so its absence is reported even if the other two ids are
      // missing as well.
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

      // All three text views exist by this point; the root must be a LinearLayout.
      return new ItemMainPageAnnounceNewBinding((LinearLayout) rootView, textDate, textTitle,
          textViews);
    }
    // Example: with textDate and textTitle present but textViews absent, the third lookup breaks
    // out and the message names textViews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
