/*
 * Binds an OrderNewCommentActivity to eight views in its layout. The constructor looks up each one
 * by resource id under the given root and stores it in the matching activity field, and unbind
 * sets all eight fields back to null. No click listeners are attached here, so unbinding only
 * clears fields. One binding object supports one unbind; a second call throws
 * IllegalStateException.
 */
package ru.valbelia.spclub.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.valbelia.spclub.R;

public final class OrderNewCommentActivity_ViewBinding implements Unbinder {
  private OrderNewCommentActivity target;

  public OrderNewCommentActivity_ViewBinding(OrderNewCommentActivity target) {
    // When no root is given, the activity window's decor view is searched, which covers the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public OrderNewCommentActivity_ViewBinding(OrderNewCommentActivity target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rootToolbar = Utils.findRequiredViewAsType(source, R.id.root_toolbar, "field 'rootToolbar'", Toolbar.class);
    // The field is named title but the view id is title_view, and the error text names the field
    // rather than the id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title'", TextView.class);
    target.frgRootContent = Utils.findRequiredViewAsType(source, R.id.frgRootContent, "field 'frgRootContent'", ConstraintLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.buttonSend, "field 'buttonSend'", Button.class);
    // The clear button is only stored in its field; unlike the buttons in the other comment
    // screen's binding, it gets no click listener here.
    target.buttonClear = Utils.findRequiredViewAsType(source, R.id.button_clear, "field 'buttonClear'", Button.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderNewCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.rootToolbar = null;
    target.title = null;
    target.frgRootContent = null;
    target.editText = null;
    target.buttonSend = null;
    target.buttonClear = null;
    target.progress = null;
  }
}
