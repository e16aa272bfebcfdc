/*
 * Wires the refund form: the constructor looks up ten views in source by id, namely a description
 * text, four inputs (comment, good, bank, sum) each paired with an error label, and the send
 * button, and unbind sets every one of those fields back to null.
 */
package ru.valbelia.spclub.view.orders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/** ButterKnife binding of RefundFragment's @BindView fields (BaseFragment.onViewCreated binds them before init). */
public final class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  public RefundFragment_ViewBinding(RefundFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so the
    // layout must hold all ten views, and the quoted field name is used in the message.
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textDescription'", TextView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    target.goodEditText = Utils.findRequiredViewAsType(source, R.id.goodEditText, "field 'goodEditText'", EditText.class);
    target.bankEditText = Utils.findRequiredViewAsType(source, R.id.bankEditText, "field 'bankEditText'", EditText.class);
    target.sumEditText = Utils.findRequiredViewAsType(source, R.id.sumEditText, "field 'sumEditText'", EditText.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.sendRefund, "field 'buttonSend'", Button.class);
    target.errorLabelComment = Utils.findRequiredViewAsType(source, R.id.errorLabelComment, "field 'errorLabelComment'", TextView.class);
    target.errorLabelGood = Utils.findRequiredViewAsType(source, R.id.errorLabelGood, "field 'errorLabelGood'", TextView.class);
    target.errorLabelBank = Utils.findRequiredViewAsType(source, R.id.errorLabelBank, "field 'errorLabelBank'", TextView.class);
    target.errorLabelSum = Utils.findRequiredViewAsType(source, R.id.errorLabelSum, "field 'errorLabelSum'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment keeps no reference to these views, and any later read of them gives
    // null.
    target.textDescription = null;
    target.commentEditText = null;
    target.goodEditText = null;
    target.bankEditText = null;
    target.sumEditText = null;
    target.buttonSend = null;
    target.errorLabelComment = null;
    target.errorLabelGood = null;
    target.errorLabelBank = null;
    target.errorLabelSum = null;
  }
}
