package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

class `NewsRecyclerAdapter$AnotherNewsRVViewHolder_ViewBinding` : Unbinder {
  private var target: NewsRecyclerAdapter.AnotherNewsRVViewHolder?
  constructor(target: NewsRecyclerAdapter.AnotherNewsRVViewHolder, source: View) {
    this.target = target
    // The order of these two lookups does not matter, since each one reads only its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.another_news_recycler_view, "field 'recyclerView'", RecyclerView::class.java)
    target.listProgress = Utils.findRequiredViewAsType(source, R.id.list_progress, "field 'listProgress'", ProgressBar::class.java)
  }

  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
