/*
 * Connects an SMSCodeFragment to the views of its layout: the constructor finds the code input,
 * its labels, the timer and resend texts and the check button, stores them in the fragment's
 * fields, and wires the button and resend text to onSendClick and onResendClick. unbind may run
 * only once, after which the view fields are null and both listeners are removed.
 */
package ru.valbelia.spclub.auth.registration.presentation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;
import ru.valbelia.spclub.view.vercode.VerificationCodeEditText;

public final class SMSCodeFragment_ViewBinding implements Unbinder {
  private SMSCodeFragment target;

  private View checkSMSBtnView;

  private View textNewCodeResendView;

  public SMSCodeFragment_ViewBinding(final SMSCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // the wrong type, so the layout and the fragment must agree.
    target.smsCodeTextView = Utils.findRequiredViewAsType(source, R.id.smsCodeTextView, "field 'smsCodeTextView'", TextView.class);
    target.smsCodeText = Utils.findRequiredViewAsType(source, R.id.smsCodeText, "field 'smsCodeText'", VerificationCodeEditText.class);
    target.textInvalidCode = Utils.findRequiredViewAsType(source, R.id.textInvalidCode, "field 'textInvalidCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkSMSBtn, "field 'checkSMSBtn' and method 'onSendClick'");
    target.checkSMSBtn = Utils.castView(view, R.id.checkSMSBtn, "field 'checkSMSBtn'", Button.class);
    checkSMSBtnView = view;
    // The debouncing listener ignores further clicks until it is re-enabled, so a quick double tap
    // triggers onSendClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClick();
      }
    });
    target.textNewCodeTimer = Utils.findRequiredViewAsType(source, R.id.textNewCodeTimer, "field 'textNewCodeTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textNewCodeResend, "field 'textNewCodeResend' and method 'onResendClick'");
    target.textNewCodeResend = Utils.castView(view, R.id.textNewCodeResend, "field 'textNewCodeResend'", TextView.class);
    textNewCodeResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResendClick();
      }
    });
    target.textNewCodeResendError = Utils.findRequiredViewAsType(source, R.id.textNewCodeResendError, "field 'textNewCodeResendError'", TextView.class);
  }

  @Override
  public void unbind() {
    SMSCodeFragment target = this.target;
    // Nulling target right after the check makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsCodeTextView = null;
    target.smsCodeText = null;
    target.textInvalidCode = null;
    target.checkSMSBtn = null;
    target.textNewCodeTimer = null;
    target.textNewCodeResend = null;
    target.textNewCodeResendError = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from
    // referencing it.
    checkSMSBtnView.setOnClickListener(null);
    checkSMSBtnView = null;
    textNewCodeResendView.setOnClickListener(null);
    textNewCodeResendView = null;
  }
}
