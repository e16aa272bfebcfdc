/*
 * Connects a sign-up form's views to a fragment. It finds social-login icons, six text inputs with
 * their layouts, several links, a rules checkbox and a sign-up button, stores each in the
 * fragment's fields, and attaches listeners that forward typing, checking and clicks to fragment
 * methods. Each view that gets a listener is also kept in a private field alongside that listener,
 * because unbind needs both to detach the listener before dropping the reference. The constructor
 * must run once on an inflated layout, and unbind must follow exactly once.
 */
package ru.valbelia.spclub.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.valbelia.spclub.R;

public final class SignupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind nulls it, so a second unbind throws.
   */
  private SignupFragment target;

  /**
   * This field and the watcher below hold the loginText view and the exact watcher added to it.
   * removeTextChangedListener matches by instance, so unbind must pass this same object to detach
   * it.
   */
  private View view7f0a034d;

  private TextWatcher view7f0a034dTextWatcher;

  /**
   * The same view-and-watcher pairing holds for the fioText, phoneText, emailText, passText and
   * passRepeatText inputs in the next five pairs.
   */
  private View view7f0a027b;

  private TextWatcher view7f0a027bTextWatcher;

  private View view7f0a0430;

  private TextWatcher view7f0a0430TextWatcher;

  private View view7f0a0227;

  private TextWatcher view7f0a0227TextWatcher;

  private View view7f0a0415;

  private TextWatcher view7f0a0415TextWatcher;

  private View view7f0a0413;

  private TextWatcher view7f0a0413TextWatcher;

  /**
   * These seven views carry click or checked listeners only; they are kept so unbind can set those
   * listeners back to null.
   */
  private View view7f0a058b;

  private View view7f0a058a;

  private View view7f0a057d;

  private View view7f0a057c;

  private View view7f0a0467;

  private View view7f0a0101;

  private View view7f0a05b1;

  /**
   * target is final because the anonymous listeners capture it and call its methods long after the
   * constructor returns.
   */
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, cast for the fragment field, and kept uncast for the listener field.
    View view;
    // If the id is missing or the view has another class, the lookup throws, and the quoted text
    // names the field in that error.
    target.socialLayout = Utils.findRequiredViewAsType(source, R.id.social_layout, "field 'socialLayout'", LinearLayout.class);
    target.imageVk = Utils.findRequiredViewAsType(source, R.id.image_vk, "field 'imageVk'", ImageView.class);
    target.imageGoogle = Utils.findRequiredViewAsType(source, R.id.image_google, "field 'imageGoogle'", ImageView.class);
    target.imageYa = Utils.findRequiredViewAsType(source, R.id.image_ya, "field 'imageYa'", ImageView.class);
    target.imageOk = Utils.findRequiredViewAsType(source, R.id.image_ok, "field 'imageOk'", ImageView.class);
    target.imageFb = Utils.findRequiredViewAsType(source, R.id.image_fb, "field 'imageFb'", ImageView.class);
    target.loginTextEdit = Utils.findRequiredViewAsType(source, R.id.loginTextEdit, "field 'loginTextEdit'", TextInputLayout.class);
    target.fioTextEdit = Utils.findRequiredViewAsType(source, R.id.fioTextEdit, "field 'fioTextEdit'", TextInputLayout.class);
    target.phoneTextEdit = Utils.findRequiredViewAsType(source, R.id.phoneTextEdit, "field 'phoneTextEdit'", TextInputLayout.class);
    target.emailTextEdit = Utils.findRequiredViewAsType(source, R.id.emailTextEdit, "field 'emailTextEdit'", TextInputLayout.class);
    target.passTextEdit = Utils.findRequiredViewAsType(source, R.id.passTextEdit, "field 'passTextEdit'", TextInputLayout.class);
    target.passRepeatTextEdit = Utils.findRequiredViewAsType(source, R.id.passRepeatTextEdit, "field 'passRepeatTextEdit'", TextInputLayout.class);
    // The description lists both methods so that a missing view's error names every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.loginText, "field 'loginText', method 'onFieldChanged', and method 'clearLoginError'");
    target.loginText = Utils.castView(view, R.id.loginText, "field 'loginText'", TextInputEditText.class);
    view7f0a034d = view;
    // Every text change calls onFieldChanged first and then clearLoginError. The before and after
    // callbacks are empty, so only onTextChanged has an effect.
    view7f0a034dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on typing, pasting and programmatic setText alike, because a TextWatcher fires
        // for any change to the text.
        target.onFieldChanged();
        target.clearLoginError();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a034dTextWatcher);
    // The fio, phone and email inputs follow the login pattern, each clearing its own error after
    // onFieldChanged.
    view = Utils.findRequiredView(source, R.id.fioText, "field 'fioText', method 'onFieldChanged', and method 'clearFioError'");
    target.fioText = Utils.castView(view, R.id.fioText, "field 'fioText'", TextInputEditText.class);
    view7f0a027b = view;
    view7f0a027bTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldChanged();
        target.clearFioError();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a027bTextWatcher);
    view = Utils.findRequiredView(source, R.id.phoneText, "field 'phoneText', method 'onFieldChanged', and method 'clearPhoneError'");
    target.phoneText = Utils.castView(view, R.id.phoneText, "field 'phoneText'", TextInputEditText.class);
    view7f0a0430 = view;
    view7f0a0430TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldChanged();
        target.clearPhoneError();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0430TextWatcher);
    view = Utils.findRequiredView(source, R.id.emailText, "field 'emailText', method 'onFieldChanged', and method 'clearEmailError'");
    target.emailText = Utils.castView(view, R.id.emailText, "field 'emailText'", TextInputEditText.class);
    view7f0a0227 = view;
    view7f0a0227TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldChanged();
        target.clearEmailError();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0227TextWatcher);
    // The two password inputs only call onFieldChanged; no error-clearing method is wired to them.
    view = Utils.findRequiredView(source, R.id.passText, "field 'passText' and method 'onFieldChanged'");
    target.passText = Utils.castView(view, R.id.passText, "field 'passText'", TextInputEditText.class);
    view7f0a0415 = view;
    view7f0a0415TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0415TextWatcher);
    view = Utils.findRequiredView(source, R.id.passRepeatText, "field 'passRepeatText' and method 'onFieldChanged'");
    target.passRepeatText = Utils.castView(view, R.id.passRepeatText, "field 'passRepeatText'", TextInputEditText.class);
    view7f0a0413 = view;
    view7f0a0413TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFieldChanged();
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0413TextWatcher);
    // Both restore-access links call the same onRestoreClick, so the call itself does not show
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.textRestoreAccessPhone, "field 'textRestoreAccessPhone' and method 'onRestoreClick'");
    target.textRestoreAccessPhone = Utils.castView(view, R.id.textRestoreAccessPhone, "field 'textRestoreAccessPhone'", TextView.class);
    view7f0a058b = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap runs onRestoreClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRestoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textRestoreAccessEmail, "field 'textRestoreAccessEmail' and method 'onRestoreClick'");
    target.textRestoreAccessEmail = Utils.castView(view, R.id.textRestoreAccessEmail, "field 'textRestoreAccessEmail'", TextView.class);
    view7f0a058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRestoreClick();
      }
    });
    // The phone and email link texts both lead to onLinkSocialClick.
    view = Utils.findRequiredView(source, R.id.textLinkPhone, "field 'textLinkPhone' and method 'onLinkSocialClick'");
    target.textLinkPhone = Utils.castView(view, R.id.textLinkPhone, "field 'textLinkPhone'", TextView.class);
    view7f0a057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkSocialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textLinkEmail, "field 'textLinkEmail' and method 'onLinkSocialClick'");
    target.textLinkEmail = Utils.castView(view, R.id.textLinkEmail, "field 'textLinkEmail'", TextView.class);
    view7f0a057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLinkSocialClick();
      }
    });
    // The listener fires on both checking and unchecking, and the isChecked value is dropped, so
    // the new state is available only from the radioButtonRules field.
    view = Utils.findRequiredView(source, R.id.radioButtonRules, "field 'radioButtonRules' and method 'onRulesChecked'");
    target.radioButtonRules = Utils.castView(view, R.id.radioButtonRules, "field 'radioButtonRules'", CheckBox.class);
    view7f0a0467 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRulesChecked();
      }
    });
    // The sign-up button and textViewRules use the same debounced click wiring as the links.
    view = Utils.findRequiredView(source, R.id.buttonSignup, "field 'buttonSignup' and method 'onSignupClick'");
    target.buttonSignup = Utils.castView(view, R.id.buttonSignup, "field 'buttonSignup'", Button.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignupClick();
      }
    });
    // textViewRules' own click goes to onRulesClick, separate from the checkbox's onRulesChecked.
    view = Utils.findRequiredView(source, R.id.textViewRules, "field 'textViewRules' and method 'onRulesClick'");
    target.textViewRules = Utils.castView(view, R.id.textViewRules, "field 'textViewRules'", TextView.class);
    view7f0a05b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRulesClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is used for the clearing below, because the field itself is nulled first.
    SignupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind throws before it touches views
    // that were already released.
    this.target = null;

    // After these assignments the fragment no longer references any view from this layout once
    // unbind returns.
    target.socialLayout = null;
    target.imageVk = null;
    target.imageGoogle = null;
    target.imageYa = null;
    target.imageOk = null;
    target.imageFb = null;
    target.loginTextEdit = null;
    target.fioTextEdit = null;
    target.phoneTextEdit = null;
    target.emailTextEdit = null;
    target.passTextEdit = null;
    target.passRepeatTextEdit = null;
    target.loginText = null;
    target.fioText = null;
    target.phoneText = null;
    target.emailText = null;
    target.passText = null;
    target.passRepeatText = null;
    target.textRestoreAccessPhone = null;
    target.textRestoreAccessEmail = null;
    target.textLinkPhone = null;
    target.textLinkEmail = null;
    target.radioButtonRules = null;
    target.buttonSignup = null;
    target.textViewRules = null;

    ((TextView) view7f0a034d).removeTextChangedListener(view7f0a034dTextWatcher);
    // Each watcher is removed before its references are dropped. A watcher left on a view that
    // outlives this binding would keep calling onFieldChanged and the clear methods on the
    // fragment.
    view7f0a034dTextWatcher = null;
    view7f0a034d = null;
    ((TextView) view7f0a027b).removeTextChangedListener(view7f0a027bTextWatcher);
    view7f0a027bTextWatcher = null;
    view7f0a027b = null;
    ((TextView) view7f0a0430).removeTextChangedListener(view7f0a0430TextWatcher);
    view7f0a0430TextWatcher = null;
    view7f0a0430 = null;
    ((TextView) view7f0a0227).removeTextChangedListener(view7f0a0227TextWatcher);
    view7f0a0227TextWatcher = null;
    view7f0a0227 = null;
    ((TextView) view7f0a0415).removeTextChangedListener(view7f0a0415TextWatcher);
    view7f0a0415TextWatcher = null;
    view7f0a0415 = null;
    ((TextView) view7f0a0413).removeTextChangedListener(view7f0a0413TextWatcher);
    view7f0a0413TextWatcher = null;
    view7f0a0413 = null;
    // Click listeners are cleared by setting null, since a view holds at most one click listener.
    view7f0a058b.setOnClickListener(null);
    view7f0a058b = null;
    view7f0a058a.setOnClickListener(null);
    view7f0a058a = null;
    view7f0a057d.setOnClickListener(null);
    view7f0a057d = null;
    view7f0a057c.setOnClickListener(null);
    view7f0a057c = null;
    ((CompoundButton) view7f0a0467).setOnCheckedChangeListener(null);
    view7f0a0467 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a05b1.setOnClickListener(null);
    view7f0a05b1 = null;
  }
}
