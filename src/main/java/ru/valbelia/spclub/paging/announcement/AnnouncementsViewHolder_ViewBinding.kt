/*
 * Fills the holder's three TextViews from its item view and nulls them again on unbind.
 */
package ru.valbelia.spclub.paging.announcement

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.valbelia.spclub.R

// ButterKnife finds this binding by the holder's class name followed by "_ViewBinding"
class `AnnouncementsPagingRecyclerAdapter$AnnouncementsViewHolder_ViewBinding`(target: AnnouncementsPagingRecyclerAdapter.AnnouncementsViewHolder, view: View) : Unbinder {
  private var target: AnnouncementsPagingRecyclerAdapter.AnnouncementsViewHolder?=null


  init {
    this.target = target
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, naming
    // the field in the message.
    target.title = Utils.findRequiredViewAsType<TextView>(view, R.id.textTitle, "field 'title'", TextView::class.java)
    target.date = Utils.findRequiredViewAsType<TextView>(view, R.id.textDate, "field 'date'", TextView::class.java)
    target.textViews = Utils.findRequiredViewAsType<TextView>(view, R.id.textViews, "field 'textViews'", TextView::class.java)
  }

  override fun unbind() {
    // A second unbind fails here because the first one already cleared target.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.title = null
    target.date = null
    target.textViews = null
  }
}
