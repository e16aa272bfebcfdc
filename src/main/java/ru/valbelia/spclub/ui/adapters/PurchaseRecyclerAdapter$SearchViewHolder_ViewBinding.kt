/*
 * Binds the search row's text field and its search button, an ImageView, into
 * PurchaseRecyclerAdapter.SearchViewHolder when the binding is built.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

// ButterKnife looks this class up by name: binds the views of PurchaseRecyclerAdapter.SearchViewHolder
class `PurchaseRecyclerAdapter$SearchViewHolder_ViewBinding`(target: PurchaseRecyclerAdapter.SearchViewHolder, view: View) : Unbinder {
  private var target: PurchaseRecyclerAdapter.SearchViewHolder? = target

  init {
    // Throws IllegalStateException if edit_text_search is missing or is not an EditText.
    target.search = Utils.findRequiredViewAsType(view, R.id.edit_text_search, "field 'search'", EditText::class.java)
    target.button = Utils.findRequiredViewAsType(view, R.id.button_search, "field 'button'", ImageView::class.java)
  }

  /**
   * Only releases the holder; calling it twice throws IllegalStateException.
   */
  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
