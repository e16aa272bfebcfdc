/*
 * Binds the twelve views of one subscription row to the fields of
 * SubscriptionsRecyclerAdapter.ItemViewHolder and clears them on unbind. The holder's init block
 * calls ButterKnife.bind, which creates this binder. The constructor resolves every id in the row
 * view and writes the result into the holder, and unbind sets the same twelve fields to null.
 */
package ru.valbelia.spclub.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.valbelia.spclub.R;

public final class SubscriptionsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SubscriptionsRecyclerAdapter.ItemViewHolder target;

  public SubscriptionsRecyclerAdapter$ItemViewHolder_ViewBinding(SubscriptionsRecyclerAdapter.ItemViewHolder target, View view) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in its message. Both the brand views and the organisation views must therefore exist in the
    // one row layout.
    target.userName = Utils.findRequiredViewAsType(view, R.id.userName, "field 'userName'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(view, R.id.userRank, "field 'userRank'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(view, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    target.imageCheck = Utils.findRequiredViewAsType(view, R.id.imageCheck, "field 'imageCheck'", ImageView.class);
    // orgLayout and purchaseLayout are fetched untyped because the holder declares them as plain
    // View.
    target.orgLayout = Utils.findRequiredView(view, R.id.org_layout, "field 'orgLayout'");
    target.purchaseLayout = Utils.findRequiredView(view, R.id.open_purchase, "field 'purchaseLayout'");
    target.purchaseImage = Utils.findRequiredViewAsType(view, R.id.icon, "field 'purchaseImage'", ImageView.class);
    target.purchaseTitle = Utils.findRequiredViewAsType(view, R.id.purchase_title_text_view, "field 'purchaseTitle'", TextView.class);
    target.star = Utils.findRequiredViewAsType(view, R.id.star, "field 'star'", ImageView.class);
    target.rank = Utils.findRequiredViewAsType(view, R.id.rank, "field 'rank'", TextView.class);
    target.purchaseDescription = Utils.findRequiredViewAsType(view, R.id.purchase_description_text_view, "field 'purchaseDescription'", TextView.class);
    target.orgName = Utils.findRequiredViewAsType(view, R.id.orgName, "field 'orgName'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first means a second unbind throws the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.userName = null;
    target.userRank = null;
    target.imageAvatar = null;
    target.imageCheck = null;
    target.orgLayout = null;
    target.purchaseLayout = null;
    target.purchaseImage = null;
    target.purchaseTitle = null;
    target.star = null;
    target.rank = null;
    target.purchaseDescription = null;
    target.orgName = null;
  }
}
