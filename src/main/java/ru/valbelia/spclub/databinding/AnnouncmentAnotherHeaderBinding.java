/*
 * Binds the announcment_another_header layout, whose LinearLayout root wraps one header TextView.
 * inflate creates the tree and passes it to bind. bind looks up the TextView and reuses the root
 * as textWripper. If the TextView is absent, bind throws with that view's resource name.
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

public final class AnnouncmentAnotherHeaderBinding implements ViewBinding {
  /**
   * Layout root. textWripper points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView announcementAnotherHeader;

  /**
   * Not looked up: bind assigns the cast root here, so this field and rootView are the same view.
   */
  @NonNull
  public final LinearLayout textWripper;

  private AnnouncmentAnotherHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announcementAnotherHeader, @NonNull LinearLayout textWripper) {
    this.rootView = rootView;
    this.announcementAnotherHeader = announcementAnotherHeader;
    this.textWripper = textWripper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncmentAnotherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand. A null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static AnnouncmentAnotherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announcment_another_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * announcement_another_header is the only id this method can report as missing. The root itself
   * only needs to be a LinearLayout for the casts to succeed.
   */
  @NonNull
  public static AnnouncmentAnotherHeaderBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.announcement_another_header;
      TextView announcementAnotherHeader = ViewBindings.findChildViewById(rootView, id);
      if (announcementAnotherHeader == null) {
        break missingId;
      }

      // The root is the wrapper itself, so it is cast rather than searched for, and id is left
      // unchanged.
      LinearLayout textWripper = (LinearLayout) rootView;

      return new AnnouncmentAnotherHeaderBinding((LinearLayout) rootView, announcementAnotherHeader,
          textWripper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
