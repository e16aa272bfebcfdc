/*
 * Fills the load row holder's progress bar and retry button from its view and nulls them on
 * unbind.
 */
package ru.valbelia.spclub.paging.announcement

import android.view.View
import android.widget.ProgressBar
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ru.valbelia.spclub.R

// ButterKnife finds this binding by the holder's class name followed by "_ViewBinding"
class `LoadAdapter$LoadHolder_ViewBinding`(target: LoadAdapter.LoadHolder, view: View) : Unbinder {
  private var target: LoadAdapter.LoadHolder?=null


  init {
    this.target = target
    // Throws when either id is missing or has the wrong view type, naming the field.
    target.progressBar = Utils.findRequiredViewAsType<ProgressBar>(view, R.id.progressBar, "field 'progressBar'", ProgressBar::class.java)
    target.replyView = Utils.findRequiredViewAsType<FloatingActionButton>(view, R.id.reply, "field 'replyView'", FloatingActionButton::class.java)
  }

  override fun unbind() {
    // Unbinding twice fails here because target was already cleared.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.progressBar = null
    target.replyView = null
  }
}
