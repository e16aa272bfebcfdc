/*
 * Holds typed references to the fragment_advert_bottom_sheet layout's LinearLayout root, an
 * advertInfo text view and a backButton image. inflate builds the tree detached, attaches it to
 * parent on request and passes the root to bind. bind looks up advert_info, then back_button, and
 * throws naming the first one missing.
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

public final class FragmentAdvertBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advertInfo;

  @NonNull
  public final ImageView backButton;

  private FragmentAdvertBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advertInfo, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.advertInfo = advertInfo;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_advert_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertBottomSheetBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    // If advert_info is missing, back_button is never searched and the message names advert_info.
    missingId: {
      id = R.id.advert_info;
      TextView advertInfo = ViewBindings.findChildViewById(rootView, id);
      if (advertInfo == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentAdvertBottomSheetBinding((LinearLayout) rootView, advertInfo, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
