/*
 * Renders a paging load state as one row with a progress bar and a retry button. Loading shows the
 * spinner, Error shows the button plus a toast, and other states hide both. Tapping the button
 * calls the reply callback given to the constructor. shownError lives on the adapter, not the
 * holder, so it is shared by every holder this adapter creates.
 */
package ru.valbelia.spclub.paging.announcement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ru.valbelia.spclub.R

class LoadAdapter(
    private val reply: () -> Unit
) : LoadStateAdapter<LoadAdapter.LoadHolder>() {

    /**
     * The error last toasted, compared by identity; cleared on Loading so the next failure toasts
     * again.
     */
    private var shownError: Throwable? = null

    /**
     * LoadStateAdapter asks for a row only while the state is shown as an item, by default during
     * Loading or Error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loadstate, parent, false)
        return LoadHolder(view)
    }

    override fun onBindViewHolder(holder: LoadHolder, loadState: LoadState) {
        holder.setLoadState(loadState)
    }

    inner class LoadHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.progressBar)
        var progressBar: ProgressBar? = null

        @BindView(R.id.reply)
        var replyView: FloatingActionButton? = null

        init {
            ButterKnife.bind(this, view)

            // Set once per holder; every holder calls the same reply lambda.
            replyView?.setOnClickListener {
                reply()
            }
        }

        fun setLoadState(loadState: LoadState) {
            when (loadState) {
                is LoadState.Loading -> {
                    shownError = null
                    progressBar?.visibility = View.VISIBLE
                    replyView?.visibility = View.GONE
                }
                is LoadState.Error -> {
                    progressBar?.visibility = View.GONE
                    replyView?.visibility = View.VISIBLE
                    // The toast is shown once per error, not on every bind.
                    if (shownError !== loadState.error) {
                        shownError = loadState.error
                        Toast.makeText(
                            view.context,
                            view.context.resources.getString(R.string.error_unavailable_network),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {
                    // NotLoading leaves nothing to show, so both views are hidden.
                    progressBar?.visibility = View.GONE
                    replyView?.visibility = View.GONE

                }
            }
        }
    }
}
