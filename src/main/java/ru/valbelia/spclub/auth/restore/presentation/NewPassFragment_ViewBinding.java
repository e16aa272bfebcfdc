/*
 * Binds NewPassFragment to its layout: the constructor looks up each view by id in source, stores
 * it in a fragment field, and attaches click listeners that call onContinueClick, onLoginClick and
 * onRestoreClick. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind nulls every bound fragment field and listener and works once per binding; a
 * second call throws. The constructor must run before the fragment touches any bound field.
 */
package ru.valbelia.spclub.auth.restore.presentation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class NewPassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the binding is already
   * cleared.
   */
  private NewPassFragment target;

  private View view7f0a01af;

  private View view7f0a00f5;

  private View view7f0a00f7;

  /**
   * The local view is reused for each clickable lookup, because those need a plain View for the
   * listener before any cast.
   */
  public NewPassFragment_ViewBinding(final NewPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout missing any of these views fails during binding rather than later with a null
    // field.
    target.authProgressFrame = Utils.findRequiredViewAsType(source, R.id.authProgressFrame, "field 'authProgressFrame'", FrameLayout.class);
    target.newPassText = Utils.findRequiredViewAsType(source, R.id.newPassText, "field 'newPassText'", TextInputEditText.class);
    target.newPassRetryText = Utils.findRequiredViewAsType(source, R.id.newPassRetryText, "field 'newPassRetryText'", TextInputEditText.class);
    // Field and id names differ here: newPassTextInput is bound from newPassTextEdit as a
    // TextInputLayout, while newPassText is the edit text inside it.
    target.newPassTextInput = Utils.findRequiredViewAsType(source, R.id.newPassTextEdit, "field 'newPassTextInput'", TextInputLayout.class);
    target.newPassRetryTextInput = Utils.findRequiredViewAsType(source, R.id.newPassRetryTextEdit, "field 'newPassRetryTextInput'", TextInputLayout.class);
    // The continue button needs both a field and a listener, so it is found once as a View, cast
    // to Button for the field, and the same View is kept in view7f0a01af for unbind.
    view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = Utils.castView(view, R.id.continueBtn, "field 'continueButton'", Button.class);
    view7f0a01af = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
    target.descrText = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'descrText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameView'", TextView.class);
    // The login and new-link buttons have no fragment field; only this binding keeps their views,
    // in view7f0a00f5 and view7f0a00f7, so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'onLoginClick'");
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNewLink, "method 'onRestoreClick'");
    view7f0a00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRestoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewPassFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authProgressFrame = null;
    target.newPassText = null;
    target.newPassRetryText = null;
    target.newPassTextInput = null;
    target.newPassRetryTextInput = null;
    target.continueButton = null;
    target.descrText = null;
    target.scrollView = null;
    target.errorView = null;
    target.errorTextView = null;
    target.userNameView = null;

    // The anonymous listeners capture target, so clearing them stops the views holding the
    // fragment; nulling the view fields then leaves this object holding no views.
    view7f0a01af.setOnClickListener(null);
    view7f0a01af = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f7.setOnClickListener(null);
    view7f0a00f7 = null;
  }
}
