/*
 * Attaches AssetOrderFragment's four rating bars, message input, three layouts and two buttons to
 * views found under the given root, and detaches them on unbind. The constructor does all ten
 * lookups in sequence. A missing id or a view of the wrong class throws at the first failing
 * lookup, and the fields assigned before it stay set. unbind works once, then rejects further
 * calls.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class AssetOrderFragment_ViewBinding implements Unbinder {
  private AssetOrderFragment target;

  public AssetOrderFragment_ViewBinding(AssetOrderFragment target, View source) {
    this.target = target;

    // Each rating bar has its own id, and each must resolve to a RatingBar or a subclass of it.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingBar4, "field 'ratingBar4'", RatingBar.class);
    target.editTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'editTextMessage'", EditText.class);
    target.assetsLayout = Utils.findRequiredViewAsType(source, R.id.assets_layout, "field 'assetsLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.successLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'successLayout'", LinearLayout.class);
    target.buttonReturn = Utils.findRequiredViewAsType(source, R.id.buttonReturn, "field 'buttonReturn'", Button.class);
    // This field reads the rate_button id but requires a FrameLayout, so the view under that id
    // must be a FrameLayout or a subclass of it.
    target.buttonAsset = Utils.findRequiredViewAsType(source, R.id.rate_button, "field 'buttonAsset'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AssetOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws at the check above
    // rather than nulling anything twice.
    this.target = null;

    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.editTextMessage = null;
    target.assetsLayout = null;
    target.contentLayout = null;
    target.successLayout = null;
    target.buttonReturn = null;
    target.buttonAsset = null;
  }
}
