/*
 * Binds the views of a LoginSocialFragment's layout to its fields and sends taps on the login and
 * remember buttons to the fragment. unbind clears those fields and both listeners, and a second
 * call throws.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class LoginSocialFragment_ViewBinding implements Unbinder {
  private LoginSocialFragment target;

  /**
   * view7f09007c holds the loginBtn view and view7f090141 holds remember_button, so unbind can
   * detach their listeners.
   */
  private View view7f09007c;

  private View view7f090141;

  public LoginSocialFragment_ViewBinding(final LoginSocialFragment target, View source) {
    this.target = target;

    View view;
    target.authProgressFrame = Utils.findRequiredViewAsType(source, R.id.authProgressFrame, "field 'authProgressFrame'", FrameLayout.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailAuthText, "field 'emailText'", TextInputEditText.class);
    target.passText = Utils.findRequiredViewAsType(source, R.id.passAuthText, "field 'passText'", TextInputEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailAuthTextEdit, "field 'emailInput'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passAuthTextEdit, "field 'passwordInput'", TextInputLayout.class);
    // loginBtn gets both a typed Button field and a listener, while remember_button below has only
    // a listener.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.loginBtn, "field 'loginButton'", Button.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_button, "method 'onRememberPasswordClick'");
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before any field is cleared, so a repeated unbind throws
    // IllegalStateException at once.
    LoginSocialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authProgressFrame = null;
    target.emailText = null;
    target.passText = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.loginButton = null;

    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
