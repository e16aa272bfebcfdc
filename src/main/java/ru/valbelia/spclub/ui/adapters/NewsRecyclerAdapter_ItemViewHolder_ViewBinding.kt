/*
 * Assigns ItemViewHolder's body WebView from item_webView, cast to WebView. unbind clears only the
 * stored holder reference, and a second call throws IllegalStateException.
 */
package ru.valbelia.spclub.ui.adapters

import android.view.View
import android.webkit.WebView

import butterknife.Unbinder
import butterknife.internal.Utils

import ru.valbelia.spclub.R

class `NewsRecyclerAdapter$ItemViewHolder_ViewBinding` : Unbinder {
  private var target: NewsRecyclerAdapter.ItemViewHolder?
  constructor(target: NewsRecyclerAdapter.ItemViewHolder, source: View) {
    this.target = target
    // Looks the view up by id and casts it to WebView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_webView, "field 'textView'", WebView::class.java)
  }

  override fun unbind() {
    val target = this.target
    if (target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
