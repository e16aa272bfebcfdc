/*
 * Binds two parallel groups into PurchaseRecyclerAdapter.SubscriptionViewHolder, one for the user
 * subscription and one for the purchase subscription. Each group is a LinearLayout container with
 * a TextView and an ImageView, all taken from the same item view when the binding is constructed.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

// ButterKnife looks this class up by name: binds the views of PurchaseRecyclerAdapter.SubscriptionViewHolder
class `PurchaseRecyclerAdapter$SubscriptionViewHolder_ViewBinding`(target: PurchaseRecyclerAdapter.SubscriptionViewHolder, view: View) : Unbinder {
  private var target: PurchaseRecyclerAdapter.SubscriptionViewHolder? = target

  init {
    // Ids are the snake-case form of the field names. A missing or mistyped view throws
    // IllegalStateException naming the field, and the fields after it stay unset.
    target.userSubscription = Utils.findRequiredViewAsType(view, R.id.user_subscription, "field 'userSubscription'", LinearLayout::class.java)
    target.userSubscriptionText = Utils.findRequiredViewAsType(view, R.id.user_subscription_text, "field 'userSubscriptionText'", TextView::class.java)
    target.userSubscriptionIcon = Utils.findRequiredViewAsType(view, R.id.user_subscription_icon, "field 'userSubscriptionIcon'", ImageView::class.java)
    target.purchaseSubscription = Utils.findRequiredViewAsType(view, R.id.purchase_subscription, "field 'purchaseSubscription'", LinearLayout::class.java)
    target.purchaseSubscriptionText = Utils.findRequiredViewAsType(view, R.id.purchase_subscription_text, "field 'purchaseSubscriptionText'", TextView::class.java)
    target.purchaseSubscriptionIcon = Utils.findRequiredViewAsType(view, R.id.purchase_subscription_icon, "field 'purchaseSubscriptionIcon'", ImageView::class.java)
  }

  /**
   * Clears only this binding's reference to the holder; a second call throws.
   */
  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
