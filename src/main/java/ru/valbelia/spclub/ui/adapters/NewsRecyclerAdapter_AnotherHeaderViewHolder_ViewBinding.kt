/*
 * Binds AnotherHeaderViewHolder's newsAnotherHeader to the TextView with id news_another_header
 * found in the source view. unbind only drops the stored holder reference, and a second call
 * throws IllegalStateException.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

class `NewsRecyclerAdapter$AnotherHeaderViewHolder_ViewBinding` : Unbinder {
  private var target: NewsRecyclerAdapter.AnotherHeaderViewHolder?
  constructor(target: NewsRecyclerAdapter.AnotherHeaderViewHolder, source: View) {
    this.target = target
    // findRequiredViewAsType looks up the id and casts the view to TextView, using the quoted
    // field name in its error message.
    target.newsAnotherHeader = Utils.findRequiredViewAsType(source, R.id.news_another_header, "field 'newsAnotherHeader'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
