/*
 * Binds the post form layout: a ScrollView root and twenty child views. Eight of them are
 * TextInputEditText and TextInputLayout pairs (city, comment, dep, fio, house, index, phone,
 * street), and the rest are a RadioGroup, a ProgressBar, a Button and a TextView. inflate creates
 * the view tree and hands it to bind, which looks up all twenty children by id in field order.
 * bind constructs the binding only after every lookup succeeds; on the first miss it throws a
 * NullPointerException naming that id. Callers read the public fields; getRoot returns the
 * ScrollView.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class FragmentPostBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText cityET;

  @NonNull
  public final TextInputLayout cityETLayout;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final RadioGroup deliveryRG;

  @NonNull
  public final TextInputEditText depET;

  @NonNull
  public final TextInputLayout depETLayout;

  @NonNull
  public final TextInputEditText fioET;

  @NonNull
  public final TextInputLayout fioETLayout;

  @NonNull
  public final TextInputEditText houseET;

  @NonNull
  public final TextInputLayout houseETLayout;

  @NonNull
  public final TextInputEditText indexET;

  @NonNull
  public final TextInputLayout indexETLayout;

  @NonNull
  public final TextInputEditText phoneET;

  @NonNull
  public final TextInputLayout phoneETLayout;

  @NonNull
  public final ProgressBar rgProgress;

  @NonNull
  public final Button sendPost;

  @NonNull
  public final TextInputEditText streetET;

  @NonNull
  public final TextInputLayout streetETLayout;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so every instance comes from bind after all twenty lookups succeed. Eight parameters
   * are TextInputEditText and eight are TextInputLayout, so misordered arguments would compile
   * silently and bind fields to the wrong views; this order must match the call in bind.
   */
  private FragmentPostBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText cityET,
      @NonNull TextInputLayout cityETLayout, @NonNull TextInputEditText comment,
      @NonNull TextInputLayout commentLayout, @NonNull RadioGroup deliveryRG,
      @NonNull TextInputEditText depET, @NonNull TextInputLayout depETLayout,
      @NonNull TextInputEditText fioET, @NonNull TextInputLayout fioETLayout,
      @NonNull TextInputEditText houseET, @NonNull TextInputLayout houseETLayout,
      @NonNull TextInputEditText indexET, @NonNull TextInputLayout indexETLayout,
      @NonNull TextInputEditText phoneET, @NonNull TextInputLayout phoneETLayout,
      @NonNull ProgressBar rgProgress, @NonNull Button sendPost, @NonNull TextInputEditText streetET,
      @NonNull TextInputLayout streetETLayout, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.cityET = cityET;
    this.cityETLayout = cityETLayout;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.deliveryRG = deliveryRG;
    this.depET = depET;
    this.depETLayout = depETLayout;
    this.fioET = fioET;
    this.fioETLayout = fioETLayout;
    this.houseET = houseET;
    this.houseETLayout = houseETLayout;
    this.indexET = indexET;
    this.indexETLayout = indexETLayout;
    this.phoneET = phoneET;
    this.phoneETLayout = phoneETLayout;
    this.rgProgress = rgProgress;
    this.sendPost = sendPost;
    this.streetET = streetET;
    this.streetETLayout = streetETLayout;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachToRoot stays false so the root
    // itself is returned. Attaching afterwards through addView requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    int id;
    // The twenty lookups run in field order and stop at the first failure. If depET were missing,
    // for example, cityET through deliveryRG resolve, the sixth lookup breaks with id equal to
    // R.id.depET, and only depET is reported.
    missingId: {
      id = R.id.cityET;
      TextInputEditText cityET = ViewBindings.findChildViewById(rootView, id);
      if (cityET == null) {
        break missingId;
      }

      // Layout ids use an _layout suffix (cityET_layout) where the field uses Layout
      // (cityETLayout); the R constant must match the layout exactly.
      id = R.id.cityET_layout;
      TextInputLayout cityETLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityETLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.deliveryRG;
      RadioGroup deliveryRG = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRG == null) {
        break missingId;
      }

      id = R.id.depET;
      TextInputEditText depET = ViewBindings.findChildViewById(rootView, id);
      if (depET == null) {
        break missingId;
      }

      id = R.id.depET_layout;
      TextInputLayout depETLayout = ViewBindings.findChildViewById(rootView, id);
      if (depETLayout == null) {
        break missingId;
      }

      id = R.id.fioET;
      TextInputEditText fioET = ViewBindings.findChildViewById(rootView, id);
      if (fioET == null) {
        break missingId;
      }

      id = R.id.fioET_layout;
      TextInputLayout fioETLayout = ViewBindings.findChildViewById(rootView, id);
      if (fioETLayout == null) {
        break missingId;
      }

      id = R.id.houseET;
      TextInputEditText houseET = ViewBindings.findChildViewById(rootView, id);
      if (houseET == null) {
        break missingId;
      }

      id = R.id.houseET_layout;
      TextInputLayout houseETLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseETLayout == null) {
        break missingId;
      }

      id = R.id.indexET;
      TextInputEditText indexET = ViewBindings.findChildViewById(rootView, id);
      if (indexET == null) {
        break missingId;
      }

      id = R.id.indexET_layout;
      TextInputLayout indexETLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexETLayout == null) {
        break missingId;
      }

      id = R.id.phoneET;
      TextInputEditText phoneET = ViewBindings.findChildViewById(rootView, id);
      if (phoneET == null) {
        break missingId;
      }

      id = R.id.phoneET_layout;
      TextInputLayout phoneETLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneETLayout == null) {
        break missingId;
      }

      id = R.id.rg_progress;
      ProgressBar rgProgress = ViewBindings.findChildViewById(rootView, id);
      if (rgProgress == null) {
        break missingId;
      }

      id = R.id.sendPost;
      Button sendPost = ViewBindings.findChildViewById(rootView, id);
      if (sendPost == null) {
        break missingId;
      }

      id = R.id.streetET;
      TextInputEditText streetET = ViewBindings.findChildViewById(rootView, id);
      if (streetET == null) {
        break missingId;
      }

      id = R.id.streetET_layout;
      TextInputLayout streetETLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetETLayout == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Casts the root to ScrollView and passes the views in the constructor's parameter order.
      return new FragmentPostBinding((ScrollView) rootView, cityET, cityETLayout, comment,
          commentLayout, deliveryRG, depET, depETLayout, fioET, fioETLayout, houseET,
          houseETLayout, indexET, indexETLayout, phoneET, phoneETLayout, rgProgress, sendPost,
          streetET, streetETLayout, textView6);
    }
    // id still holds the first missing view's id here; getResourceName turns it into a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
