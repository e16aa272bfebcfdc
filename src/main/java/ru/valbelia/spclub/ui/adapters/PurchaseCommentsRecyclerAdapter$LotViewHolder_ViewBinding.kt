/*
 * Binds the eight views of a PurchaseCommentsRecyclerAdapter.LotViewHolder from a row view when
 * constructed, and lets that binding be released once. Each lookup goes through ButterKnife's
 * Utils by resource id, and the quoted field name is what it reports when a required view is
 * absent.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

// ButterKnife finds this class by the holder's binary name plus "_ViewBinding"
class `PurchaseCommentsRecyclerAdapter$LotViewHolder_ViewBinding`(target: PurchaseCommentsRecyclerAdapter.LotViewHolder, source: View) : Unbinder {
  /**
   * Nullable so that unbind can clear it and tell a first call from a repeat.
   */
  private var target: PurchaseCommentsRecyclerAdapter.LotViewHolder?

  init {
    this.target = target

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView::class.java)
    target.lotTitle = Utils.findRequiredViewAsType(source, R.id.goods_title_text_view, "field 'lotTitle'", TextView::class.java)
    target.price = Utils.findRequiredViewAsType(source, R.id.goods_price_text_view, "field 'price'", TextView::class.java)
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.goodsPriceOld, "field 'priceOld'", TextView::class.java)
    target.portraitLayout = Utils.findRequiredViewAsType(source, R.id.portraitlayout, "field 'portraitLayout'", FrameLayout::class.java)
    target.buttonPrimary = Utils.findRequiredView(source, R.id.buttonPrimary, "field 'buttonPrimary'")
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.commentsLayout, "field 'commentsLayout'", LinearLayout::class.java)
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'")
  }

  override fun unbind() {
    // A second unbind finds target already null and throws. The holder's view fields are left as
    // they are; only this reference is dropped.
    this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null
  }

}
