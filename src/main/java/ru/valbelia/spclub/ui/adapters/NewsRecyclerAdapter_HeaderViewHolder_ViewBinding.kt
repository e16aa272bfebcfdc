/*
 * Assigns all seven HeaderViewHolder fields, meaning the title, date, description, view count,
 * user name, avatar and bell, by looking up each id in the source view and casting it to TextView
 * or ImageView. The constructor must run before the adapter binds a header, because those fields
 * are lateinit. unbind drops only the holder reference, not the views, and a second call throws
 * IllegalStateException.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

/**
 * `target` is nullable so that unbind can mark the bindings as cleared.
 */
class `NewsRecyclerAdapter$HeaderViewHolder_ViewBinding` : Unbinder {
  private var target: NewsRecyclerAdapter.HeaderViewHolder?
  constructor(target: NewsRecyclerAdapter.HeaderViewHolder, source: View) {
    this.target = target
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'title'", TextView::class.java)
    target.date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'date'", TextView::class.java)
    target.desc = Utils.findRequiredViewAsType(source, R.id.news_desc, "field 'desc'", TextView::class.java)
    target.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView::class.java)
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView::class.java)
    target.avatarUser = Utils.findRequiredViewAsType(source, R.id.avatarUser, "field 'avatarUser'", ImageView::class.java)
    target.imageBell = Utils.findRequiredViewAsType(source, R.id.image_bell, "field 'imageBell'", ImageView::class.java)
  }

  /**
   * Clearing `target` is the only effect of this method, and the null check turns a repeated call
   * into an error.
   */
  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
