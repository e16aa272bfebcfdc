/*
 * Fills each view field of a SearchViewHolder from the given root view, looking each one up by id
 * and expected type. A missing or wrongly typed view fails during construction with a message
 * naming the field. The holder reference is kept until unbind clears it.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

// ButterKnife looks this class up by name
class `CatalogRecyclerAdapter$SearchViewHolder_ViewBinding`(target: CatalogRecyclerAdapter.SearchViewHolder, view: View) : Unbinder {
  private var target: CatalogRecyclerAdapter.SearchViewHolder? = target

  init {
    target.search = Utils.findRequiredViewAsType(view, R.id.edit_text_search, "field 'search'", EditText::class.java)
    target.button = Utils.findRequiredViewAsType(view, R.id.button_search, "field 'button'", ImageView::class.java)
    target.buttonClear = Utils.findRequiredViewAsType(view, R.id.button_clear, "field 'buttonClear'", ImageView::class.java)
    target.textFind = Utils.findRequiredViewAsType(view, R.id.textFind, "field 'textFind'", TextView::class.java)
    target.lotsCountLayout = Utils.findRequiredViewAsType(view, R.id.lotsCountLayout, "field 'lotsCountLayout'", LinearLayout::class.java)
    target.textFindCount = Utils.findRequiredViewAsType(view, R.id.textFindCount, "field 'textFindCount'", TextView::class.java)
    target.textEmptyCount = Utils.findRequiredViewAsType(view, R.id.textEmptyCount, "field 'textEmptyCount'", TextView::class.java)
    // The sort label field takes the view with id imageClearFilters, so the field name and the id
    // differ.
    target.setSorting = Utils.findRequiredViewAsType(view, R.id.imageClearFilters, "field 'setSorting'", TextView::class.java)
    target.buttonFilter = Utils.findRequiredViewAsType(view, R.id.buttonFilter, "field 'buttonFilter'", TextView::class.java)
    target.countFilter = Utils.findRequiredViewAsType(view, R.id.textCount, "field 'countFilter'", TextView::class.java)
  }

  /**
   * Only releases the holder reference and leaves its fields set; calling it twice throws
   * IllegalStateException.
   */
  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
