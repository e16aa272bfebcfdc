/*
 * Wires the header row's views into the fields of SubscriptionsRecyclerAdapter.HeaderViewHolder
 * and releases them again. ButterKnife.bind in the holder's init block creates this binder with
 * the holder and its inflated row. The constructor looks up each id and stores the view on the
 * holder, and unbind sets every one of those fields back to null. The holder's lateinit properties
 * can only be read after this constructor has run.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class SubscriptionsRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SubscriptionsRecyclerAdapter.HeaderViewHolder target;

  public SubscriptionsRecyclerAdapter$HeaderViewHolder_ViewBinding(SubscriptionsRecyclerAdapter.HeaderViewHolder target, View view) {
    this.target = target;

    // A lookup throws, naming the quoted field, if the id is missing from the row or the view has
    // another class. A layout change therefore fails at bind time rather than as a later cast
    // error.
    target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ConstraintLayout.class);
    target.search = Utils.findRequiredViewAsType(view, R.id.edit_text_search, "field 'search'", EditText.class);
    target.button = Utils.findRequiredViewAsType(view, R.id.button_search, "field 'button'", ImageView.class);
    target.buttonClear = Utils.findRequiredViewAsType(view, R.id.button_clear, "field 'buttonClear'", ImageView.class);
    // The three tab containers are looked up without a type check because the holder declares them
    // as plain View.
    target.buttonAll = Utils.findRequiredView(view, R.id.button_all, "field 'buttonAll'");
    target.buttonOrg = Utils.findRequiredView(view, R.id.button_org, "field 'buttonOrg'");
    target.buttonPurchase = Utils.findRequiredView(view, R.id.button_purchase, "field 'buttonPurchase'");
    target.buttonAllText = Utils.findRequiredViewAsType(view, R.id.button_all_text, "field 'buttonAllText'", TextView.class);
    target.buttonOrgText = Utils.findRequiredViewAsType(view, R.id.button_org_text, "field 'buttonOrgText'", TextView.class);
    target.buttonPurchaseText = Utils.findRequiredViewAsType(view, R.id.button_purchase_text, "field 'buttonPurchaseText'", TextView.class);
    target.allCount = Utils.findRequiredViewAsType(view, R.id.button_all_count, "field 'allCount'", TextView.class);
    target.orgCount = Utils.findRequiredViewAsType(view, R.id.button_org_count, "field 'orgCount'", TextView.class);
    target.purchaseCount = Utils.findRequiredViewAsType(view, R.id.button_purchase_count, "field 'purchaseCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind hits the exception above instead of running
    // twice.
    this.target = null;

    target.root = null;
    target.search = null;
    target.button = null;
    target.buttonClear = null;
    target.buttonAll = null;
    target.buttonOrg = null;
    target.buttonPurchase = null;
    target.buttonAllText = null;
    target.buttonOrgText = null;
    target.buttonPurchaseText = null;
    target.allCount = null;
    target.orgCount = null;
    target.purchaseCount = null;
  }
}
