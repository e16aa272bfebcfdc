/*
 * Holds typed references to the views of the exo_simple_player_view layout, which inflate adds
 * straight into a parent the caller supplies. inflate places the layout's views inside parent and
 * then hands parent to bind. bind looks up ten required descendants by id and throws if any is
 * absent, and the private constructor only stores what bind found. Because the layout goes into
 * parent and has no root of its own, getRoot returns that parent.
 */
package ru.valbelia.spclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import ru.valbelia.spclub.R;

public final class ExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind; every public field is found
   * by id beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final FrameLayout exoAdOverlay;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull ImageView coverView,
      @NonNull FrameLayout exoAdOverlay, @NonNull ImageView exoArtwork,
      @NonNull ProgressBar exoBuffering, @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull View exoControllerPlaceholder, @NonNull TextView exoErrorMessage,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.exoAdOverlay = exoAdOverlay;
    this.exoArtwork = exoArtwork;
    this.exoBuffering = exoBuffering;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoErrorMessage = exoErrorMessage;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings' inflate, this one has no attachToParent flag and parent may not be
   * null. The two-argument LayoutInflater.inflate with a non-null root adds the inflated views to
   * that root.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming the argument, because bind needs an existing
    // container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    // Passes parent rather than inflate's return value, so the binding's root is the caller's
    // container.
    return bind(parent);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. For example, if cover_view
   * and exo_ad_overlay resolve but exo_artwork does not, id still holds R.id.exo_artwork when
   * control leaves the block, and the exception names it.
   */
  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the missing view can be named.
    int id;
    // Labelled block: any break skips the constructor call and lands on the error path below, with
    // id holding the lookup that failed.
    missingId: {
      id = R.id.cover_view;
      // The generic result is cast to the declared type, so a view with the right id but the wrong
      // class throws ClassCastException rather than giving null.
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.exo_ad_overlay;
      FrameLayout exoAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering;
      ProgressBar exoBuffering = ViewBindings.findChildViewById(rootView, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      return new ExoSimplePlayerViewBinding(rootView, coverView, exoAdOverlay, exoArtwork,
          exoBuffering, exoContentFrame, exoControllerPlaceholder, exoErrorMessage, exoOverlay,
          exoShutter, exoSubtitles);
    }
    // Only reached through a break; turns the numeric id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
