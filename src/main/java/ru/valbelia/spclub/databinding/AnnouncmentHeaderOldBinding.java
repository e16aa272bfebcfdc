/*
 * Binds the announcment_header_old layout, a LinearLayout root with date, description and title
 * text views. inflate creates the tree and passes the root to bind. bind resolves the three
 * children and reuses the root as textWripper. It throws on the first child that is absent.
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

public final class AnnouncmentHeaderOldBinding implements ViewBinding {
  /**
   * Layout root, shared with textWripper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final TextView announcementDesc;

  @NonNull
  public final TextView announcmentTitleTv;

  /**
   * Same view as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout textWripper;

  private AnnouncmentHeaderOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announcementDate, @NonNull TextView announcementDesc,
      @NonNull TextView announcmentTitleTv, @NonNull LinearLayout textWripper) {
    this.rootView = rootView;
    this.announcementDate = announcementDate;
    this.announcementDesc = announcementDesc;
    this.announcmentTitleTv = announcmentTitleTv;
    this.textWripper = textWripper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncmentHeaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs layout params during inflation; attaching is done separately. A null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static AnnouncmentHeaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcment_header_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is date, desc, title. If the date view alone is missing, the message names
   * announcement_date even when the others are also absent.
   */
  @NonNull
  public static AnnouncmentHeaderOldBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.announcement_date;
      TextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcement_desc;
      TextView announcementDesc = ViewBindings.findChildViewById(rootView, id);
      if (announcementDesc == null) {
        break missingId;
      }

      id = R.id.announcment_title_tv;
      TextView announcmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (announcmentTitleTv == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot trigger the missing-view exception.
      LinearLayout textWripper = (LinearLayout) rootView;

      return new AnnouncmentHeaderOldBinding((LinearLayout) rootView, announcementDate,
          announcementDesc, announcmentTitleTv, textWripper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
