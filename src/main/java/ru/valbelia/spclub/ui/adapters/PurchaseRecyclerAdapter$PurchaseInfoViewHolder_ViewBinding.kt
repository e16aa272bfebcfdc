/*
 * Fills the purchase-info holder of PurchaseRecyclerAdapter with its header views: the image,
 * rank, badges, orgName and title, the stop text, the catalog and share buttons, the description,
 * the review and comment counters, and nine labelled rule rows. All lookups run in the
 * constructor, in the order listed, against the one item view passed in. unbind afterwards only
 * drops the binding's reference to the holder and leaves the holder's fields as they were.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

// ButterKnife looks this class up by name: binds the views of PurchaseRecyclerAdapter.PurchaseInfoViewHolder
class `PurchaseRecyclerAdapter$PurchaseInfoViewHolder_ViewBinding`(target: PurchaseRecyclerAdapter.PurchaseInfoViewHolder, view: View) : Unbinder {
  /**
   * Kept nullable only to detect a repeated unbind; the init block uses the constructor parameter,
   * not this field.
   */
  private var target: PurchaseRecyclerAdapter.PurchaseInfoViewHolder? = target

  init {
    // Lookups stop at the first missing or mistyped view. findRequiredViewAsType throws
    // IllegalStateException with the quoted field name, and every field after it stays unassigned.
    target.star = Utils.findRequiredViewAsType(view, R.id.star, "field 'star'", ImageView::class.java)
    // Several field names differ from their ids: image comes from image_purchase, title from
    // title_view, stop from purchase_stop_text_view and buttonShare from shareButton. Renaming a
    // layout id means editing the id here, not the field.
    target.image = Utils.findRequiredViewAsType(view, R.id.image_purchase, "field 'image'", ImageView::class.java)
    target.rank = Utils.findRequiredViewAsType(view, R.id.rank, "field 'rank'", TextView::class.java)
    target.textForNoobies = Utils.findRequiredViewAsType(view, R.id.textForNoobies, "field 'textForNoobies'", TextView::class.java)
    target.textFreeDelivery = Utils.findRequiredViewAsType(view, R.id.textFreeDelivery, "field 'textFreeDelivery'", TextView::class.java)
    // Requested as a plain View, so freeDeliveryLayout may be any view type in the layout.
    target.layoutFreeDelivery = Utils.findRequiredViewAsType(view, R.id.freeDeliveryLayout, "field 'layoutFreeDelivery'", View::class.java)
    target.textSale = Utils.findRequiredViewAsType(view, R.id.textSale, "field 'textSale'", TextView::class.java)
    target.orgName = Utils.findRequiredViewAsType(view, R.id.orgName, "field 'orgName'", TextView::class.java)
    target.title = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'title'", TextView::class.java)
    target.stop = Utils.findRequiredViewAsType(view, R.id.purchase_stop_text_view, "field 'stop'", TextView::class.java)
    target.buttonCatalogs = Utils.findRequiredViewAsType(view, R.id.buttonCatalogs, "field 'buttonCatalogs'", LinearLayout::class.java)
    target.buttonShare = Utils.findRequiredViewAsType(view, R.id.shareButton, "field 'buttonShare'", ImageView::class.java)
    target.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView::class.java)
    target.descriptionLabel = Utils.findRequiredViewAsType(view, R.id.descriptionLabel, "field 'descriptionLabel'", TextView::class.java)
    // rule1Label is bound apart from rule1. The order does not change the result, since each
    // lookup searches the same root on its own.
    target.rule1Label = Utils.findRequiredViewAsType(view, R.id.rule1Label, "field 'rule1Label'", TextView::class.java)
    target.textReview = Utils.findRequiredViewAsType(view, R.id.textReview, "field 'textReview'", TextView::class.java)
    target.textReviewCount = Utils.findRequiredViewAsType(view, R.id.textReviewCount, "field 'textReviewCount'", TextView::class.java)
    target.textComment = Utils.findRequiredViewAsType(view, R.id.textComment, "field 'textComment'", TextView::class.java)
    target.textCommentCount = Utils.findRequiredViewAsType(view, R.id.textCommentCount, "field 'textCommentCount'", TextView::class.java)
    // Rules one to nine each come as a label view and a text view, both TextView, with the ids
    // ruleN and ruleNLabel.
    target.rule1 = Utils.findRequiredViewAsType(view, R.id.rule1, "field 'rule1'", TextView::class.java)
    target.rule2Label = Utils.findRequiredViewAsType(view, R.id.rule2Label, "field 'rule2Label'", TextView::class.java)
    target.rule2 = Utils.findRequiredViewAsType(view, R.id.rule2, "field 'rule2'", TextView::class.java)
    target.rule3Label = Utils.findRequiredViewAsType(view, R.id.rule3Label, "field 'rule3Label'", TextView::class.java)
    target.rule3 = Utils.findRequiredViewAsType(view, R.id.rule3, "field 'rule3'", TextView::class.java)
    target.rule4Label = Utils.findRequiredViewAsType(view, R.id.rule4Label, "field 'rule4Label'", TextView::class.java)
    target.rule4 = Utils.findRequiredViewAsType(view, R.id.rule4, "field 'rule4'", TextView::class.java)
    target.rule5Label = Utils.findRequiredViewAsType(view, R.id.rule5Label, "field 'rule5Label'", TextView::class.java)
    target.rule5 = Utils.findRequiredViewAsType(view, R.id.rule5, "field 'rule5'", TextView::class.java)
    target.rule6Label = Utils.findRequiredViewAsType(view, R.id.rule6Label, "field 'rule6Label'", TextView::class.java)
    target.rule6 = Utils.findRequiredViewAsType(view, R.id.rule6, "field 'rule6'", TextView::class.java)
    target.rule7Label = Utils.findRequiredViewAsType(view, R.id.rule7Label, "field 'rule7Label'", TextView::class.java)
    target.rule7 = Utils.findRequiredViewAsType(view, R.id.rule7, "field 'rule7'", TextView::class.java)
    target.rule8Label = Utils.findRequiredViewAsType(view, R.id.rule8Label, "field 'rule8Label'", TextView::class.java)
    target.rule8 = Utils.findRequiredViewAsType(view, R.id.rule8, "field 'rule8'", TextView::class.java)
    target.rule9Label = Utils.findRequiredViewAsType(view, R.id.rule9Label, "field 'rule9Label'", TextView::class.java)
    target.rule9 = Utils.findRequiredViewAsType(view, R.id.rule9, "field 'rule9'", TextView::class.java)
  }

  /**
   * Throws on a second call; the view fields set in init are not cleared here.
   */
  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
