/*
 * Wires the catalog row views of PurchaseRecyclerAdapter.CatalogViewHolder in the constructor;
 * unbind only releases the binding's hold on that holder.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

// ButterKnife looks this class up by name: binds the views of PurchaseRecyclerAdapter.CatalogViewHolder
class `PurchaseRecyclerAdapter$CatalogViewHolder_ViewBinding`(target: PurchaseRecyclerAdapter.CatalogViewHolder, view: View) : Unbinder {
  /**
   * Nullable so that unbind can mark the binding as cleared; a second unbind finds null and
   * throws.
   */
  private var target: PurchaseRecyclerAdapter.CatalogViewHolder? = target

  init {
    // Each lookup throws IllegalStateException naming the quoted field when its id is missing or
    // holds another view type.
    target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView::class.java)
    target.title = Utils.findRequiredViewAsType(view, R.id.catalog_title, "field 'title'", TextView::class.java)
    target.description = Utils.findRequiredViewAsType(view, R.id.catalog_description, "field 'description'", TextView::class.java)
    target.item = Utils.findRequiredViewAsType(view, R.id.item, "field 'item'", LinearLayout::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
