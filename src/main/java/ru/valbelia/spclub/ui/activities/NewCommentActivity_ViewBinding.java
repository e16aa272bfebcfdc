/*
 * Connects a NewCommentActivity to the views in its layout and later disconnects it. The
 * constructor looks up each required view by resource id under the given root, and a missing view
 * makes the lookup throw. It stores each view in the activity's fields and wires the attach and
 * photo buttons to the activity's click handlers. unbind clears those fields and listeners again;
 * each binding object can be unbound only once, since a second unbind throws.
 */
package ru.valbelia.spclub.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.valbelia.spclub.R;

public final class NewCommentActivity_ViewBinding implements Unbinder {
  private NewCommentActivity target;

  /**
   * Keeps the attach button so that unbind can remove its click listener.
   */
  private View view7f0a00ec;

  /**
   * Keeps the photo button for the same reason.
   */
  private View view7f0a00f9;

  public NewCommentActivity_ViewBinding(NewCommentActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewCommentActivity_ViewBinding(final NewCommentActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rootToolbar = Utils.findRequiredViewAsType(source, R.id.root_toolbar, "field 'rootToolbar'", Toolbar.class);
    target.frgRootContent = Utils.findRequiredViewAsType(source, R.id.frgRootContent, "field 'frgRootContent'", ConstraintLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.buttonSend, "field 'buttonSend'", Button.class);
    // The two clickable buttons are first found as a plain View, so the same object can be cast
    // into its field and also given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.buttonAttach, "field 'buttonAttach' and method 'onAttachButtonClick'");
    target.buttonAttach = Utils.castView(view, R.id.buttonAttach, "field 'buttonAttach'", ImageView.class);
    view7f0a00ec = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call to
    // onAttachButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPhoto, "field 'buttonPhoto' and method 'onPhotoButtonClick'");
    target.buttonPhoto = Utils.castView(view, R.id.buttonPhoto, "field 'buttonPhoto'", ImageView.class);
    view7f0a00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoButtonClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewCommentActivity target = this.target;
    // A second call fails here instead of touching the activity or the views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.rootToolbar = null;
    target.frgRootContent = null;
    target.editText = null;
    target.buttonSend = null;
    target.buttonAttach = null;
    target.buttonPhoto = null;
    target.recyclerView = null;
    target.progress = null;

    // Removing the listeners breaks the reference that each button's anonymous listener holds back
    // to the activity, before the stored views are released.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
  }
}
