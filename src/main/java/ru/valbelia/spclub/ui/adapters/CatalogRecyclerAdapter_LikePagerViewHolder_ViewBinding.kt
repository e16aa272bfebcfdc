/*
 * Fills a LikePagerViewHolder's tab layout and its edit, delete and share buttons by looking up
 * each view by id and expected type in the given root. A missing view fails with a message naming
 * the field.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageButton

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.ext.BadgedTabLayout

// ButterKnife looks this class up by name
class `CatalogRecyclerAdapter$LikePagerViewHolder_ViewBinding`(target: CatalogRecyclerAdapter.LikePagerViewHolder, view: View) : Unbinder {
  private var target: CatalogRecyclerAdapter.LikePagerViewHolder? = target

  init {
    target.likesTab = Utils.findRequiredViewAsType(view, R.id.likes_tab, "field 'likesTab'", BadgedTabLayout::class.java)
    target.buttonEdit = Utils.findRequiredViewAsType(view, R.id.buttonEdit, "field 'buttonEdit'", ImageButton::class.java)
    target.buttonDelete = Utils.findRequiredViewAsType(view, R.id.buttonDelete, "field 'buttonDelete'", ImageButton::class.java)
    target.buttonShare = Utils.findRequiredViewAsType(view, R.id.buttonShare, "field 'buttonShare'", ImageButton::class.java)
  }

  /**
   * Only drops the reference to the holder; a second call throws.
   */
  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
