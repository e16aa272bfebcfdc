/*
 * Holds the fragment only until unbind, which clears its toolbar field and drops the reference, so
 * a second unbind throws IllegalStateException.
 */
package ru.valbelia.spclub.view.orders;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

/** ButterKnife binding of PayFormFragment's @BindView field (BaseFragment.onViewCreated binds it before init). */
public final class PayFormFragment_ViewBinding implements Unbinder {
  private PayFormFragment target;

  public PayFormFragment_ViewBinding(PayFormFragment target, View source) {
    this.target = target;

    // Throws if source has no newtoolbar view or that view is not an androidx Toolbar.
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.newtoolbar, "field 'toolbar2'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PayFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar2 = null;
  }
}
