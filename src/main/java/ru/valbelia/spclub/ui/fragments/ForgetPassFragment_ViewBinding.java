/*
 * Binds a ForgetPassFragment's input field and its layout, two buttons, three text views and a
 * progress frame. It also routes clicks on the two buttons to onSendClick and onMainClick. The
 * constructor keeps each clickable view in its own field, so unbind can remove the listeners after
 * nulling the fragment's fields. Those listeners reference the target, so without the removal the
 * views would keep it reachable. unbind may run only once.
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

public final class ForgetPassFragment_ViewBinding implements Unbinder {
  private ForgetPassFragment target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View rememberBtnView;

  private View mainBtnView;

  public ForgetPassFragment_ViewBinding(final ForgetPassFragment target, View source) {
    this.target = target;

    target.textRemember = Utils.findRequiredViewAsType(source, R.id.rememberText, "field 'textRemember'", TextInputEditText.class);
    target.textRememberLayout = Utils.findRequiredViewAsType(source, R.id.rememberTextLayout, "field 'textRememberLayout'", TextInputLayout.class);
    // For clickable views, lookup and cast are split. The view is found once, with a description
    // naming both the field and the method. It is then cast for the field, and the same view
    // receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rememberBtn, "field 'buttonRemember' and method 'onSendClick'");
    target.buttonRemember = Utils.castView(view, R.id.rememberBtn, "field 'buttonRemember'", Button.class);
    rememberBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a rapid double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mainBtn, "field 'buttonGotoMain' and method 'onMainClick'");
    target.buttonGotoMain = Utils.castView(view, R.id.mainBtn, "field 'buttonGotoMain'", Button.class);
    mainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMainClick();
      }
    });
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.textDescription2 = Utils.findRequiredViewAsType(source, R.id.textDescription2, "field 'textDescription2'", TextView.class);
    target.textSuccess = Utils.findRequiredViewAsType(source, R.id.text_success, "field 'textSuccess'", TextView.class);
    target.rememberProgressFrame = Utils.findRequiredViewAsType(source, R.id.rememberProgressFrame, "field 'rememberProgressFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textRemember = null;
    target.textRememberLayout = null;
    target.buttonRemember = null;
    target.buttonGotoMain = null;
    target.textDescription = null;
    target.textDescription2 = null;
    target.textSuccess = null;
    target.rememberProgressFrame = null;

    // Listeners are removed after the fragment's fields are cleared. rememberBtnView and
    // mainBtnView still point to the views, which is why they are kept apart from target.
    rememberBtnView.setOnClickListener(null);
    rememberBtnView = null;
    mainBtnView.setOnClickListener(null);
    mainBtnView = null;
  }
}
