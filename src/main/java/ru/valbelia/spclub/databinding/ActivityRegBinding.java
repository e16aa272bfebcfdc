/*
 * Binds the activity_reg layout to typed fields for its content frame, two images and two progress
 * bars, plus a frame named for progress. inflate creates the view tree and passes its root to
 * bind. bind resolves six children by id and builds the binding only when all six are present;
 * otherwise it throws with the missing view's resource name. getRoot exposes the RelativeLayout at
 * the top.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valbelia.spclub.R;

public final class ActivityRegBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to RelativeLayout, so binding a
   * tree with a different root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frgContent;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final FrameLayout regProgressFrame;

  @NonNull
  public final ProgressBar regStepPB;

  @NonNull
  public final ImageView step2IV;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private ActivityRegBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frgContent,
      @NonNull ImageView imageView3, @NonNull ProgressBar progressBar2,
      @NonNull FrameLayout regProgressFrame, @NonNull ProgressBar regStepPB,
      @NonNull ImageView step2IV) {
    this.rootView = rootView;
    this.frgContent = frgContent;
    this.imageView3 = imageView3;
    this.progressBar2 = progressBar2;
    this.regProgressFrame = regProgressFrame;
    this.regStepPB = regStepPB;
    this.step2IV = step2IV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root carries
   * no container layout params.
   */
  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so bind always receives the layout's
   * root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first miss wins. For example, if frgContent and imageView3
   * are found but progressBar2 is not, id holds R.id.progressBar2 and the exception reports that
   * name.
   */
  @NonNull
  public static ActivityRegBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the missing view's id.
    int id;
    missingId: {
      id = R.id.frgContent;
      FrameLayout frgContent = ViewBindings.findChildViewById(rootView, id);
      if (frgContent == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.regProgressFrame;
      FrameLayout regProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (regProgressFrame == null) {
        break missingId;
      }

      id = R.id.regStepPB;
      ProgressBar regStepPB = ViewBindings.findChildViewById(rootView, id);
      if (regStepPB == null) {
        break missingId;
      }

      id = R.id.step2IV;
      ImageView step2IV = ViewBindings.findChildViewById(rootView, id);
      if (step2IV == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new ActivityRegBinding((RelativeLayout) rootView, frgContent, imageView3, progressBar2,
          regProgressFrame, regStepPB, step2IV);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
