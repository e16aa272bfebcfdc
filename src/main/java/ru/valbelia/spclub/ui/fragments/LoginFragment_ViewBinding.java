/*
 * Connects a LoginFragment to the views of its inflated layout and routes taps on eight controls
 * to the fragment's handler methods. The constructor looks up each view in the given source view
 * and stores it in a fragment field, a private field here, or both. unbind reverses that work
 * once: it clears the fragment's view fields and removes every click listener so the views stop
 * calling into the fragment. The constructor must run before unbind, and unbind may be called only
 * once per instance.
 */
package ru.valbelia.spclub.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each view7f09… field holds one bound clickable view so unbind can detach its listener:
   * view7f09007c is loginBtn, view7f090141 remember_button, view7f09033b tokenButton, view7f09006d
   * button_vk, view7f09006f button_google, view7f090076 button_ya, view7f09007a reg_button and
   * view7f090077 button_ok.
   */
  private View view7f09007c;

  private View view7f090141;

  private View view7f09033b;

  private View view7f09006d;

  private View view7f09006f;

  private View view7f090076;

  private View view7f09007a;

  private View view7f090077;

  /**
   * The target parameter is final because every anonymous listener below captures it, so each
   * listener keeps the fragment reachable until unbind clears it.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, and it uses the quoted description in the error message.
    target.authProgressFrame = Utils.findRequiredViewAsType(source, R.id.authProgressFrame, "field 'authProgressFrame'", FrameLayout.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailAuthText, "field 'emailText'", TextInputEditText.class);
    target.passText = Utils.findRequiredViewAsType(source, R.id.passAuthText, "field 'passText'", TextInputEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailAuthTextEdit, "field 'emailInput'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passAuthTextEdit, "field 'passwordInput'", TextInputLayout.class);
    target.tokenTextEdit = Utils.findRequiredViewAsType(source, R.id.tokenTextEdit, "field 'tokenTextEdit'", TextInputLayout.class);
    target.tokenAuthText = Utils.findRequiredViewAsType(source, R.id.tokenAuthText, "field 'tokenAuthText'", TextInputEditText.class);
    // The token button needs a typed fragment field and a click handler, so it is looked up once
    // as a plain View, cast for the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.tokenButton, "field 'tokenButton' and method 'onTokenClick'");
    target.tokenButton = Utils.castView(view, R.id.tokenButton, "field 'tokenButton'", TextView.class);
    view7f09033b = view;
    // DebouncingOnClickListener suppresses repeated taps that come in quick succession, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTokenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.loginBtn, "field 'loginButton'", Button.class);
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // reg_button and the buttons after it have no fragment field, so the private view7f09… field
    // is the only reference this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.reg_button, "method 'onSignupClick'");
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupClick();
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
    view = Utils.findRequiredView(source, R.id.button_vk, "method 'onVkClick'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_google, "method 'onGoogleClick'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ya, "method 'onYaClick'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOKClick'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOKClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call hit the
    // IllegalStateException instead of clearing things twice.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authProgressFrame = null;
    target.emailText = null;
    target.passText = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.tokenTextEdit = null;
    target.tokenAuthText = null;
    target.tokenButton = null;
    target.loginButton = null;

    // The listeners are removed because each one holds the fragment, so a view that outlives the
    // fragment would otherwise keep it alive and could still call its handlers.
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
