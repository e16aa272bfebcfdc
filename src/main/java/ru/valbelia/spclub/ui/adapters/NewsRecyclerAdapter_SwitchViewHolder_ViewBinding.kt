/*
 * Assigns SwitchViewHolder's back and forward arrow ImageViews from their ids in the source view.
 * unbind drops only the holder reference, leaving the arrow fields set, and throws
 * IllegalStateException if called again.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

class `NewsRecyclerAdapter$SwitchViewHolder_ViewBinding` : Unbinder {
  private var target: NewsRecyclerAdapter.SwitchViewHolder?
  constructor(target: NewsRecyclerAdapter.SwitchViewHolder, source: View) {
    this.target = target
    // Each arrow is found by its own id and cast to ImageView.
    target.backItem = Utils.findRequiredViewAsType(source, R.id.back_item, "field 'backItem'", ImageView::class.java)
    target.toItem = Utils.findRequiredViewAsType(source, R.id.to_item, "field 'toItem'", ImageView::class.java)
  }

  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
