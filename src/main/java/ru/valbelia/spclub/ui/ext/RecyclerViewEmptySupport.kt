package ru.valbelia.spclub.ui.ext

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows an empty view when its adapter has no items and is not loading, and a
 * progress view while loading, when the caller asks for it.
 */
class RecyclerViewEmptySupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var emptyView: View? = null
    private var progressView: View? = null
    private var showProgress = false

    /**
     * True between setLoading(true, …) and setLoading(false, …); callers read it to skip a second
     * page request while one is in flight.
     */
    var loading: Boolean = false
        private set

    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateViews()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateViews()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateViews()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        getAdapter()?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        updateViews()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        updateViews()
    }

    fun setProgressView(progressView: View) {
        this.progressView = progressView
        updateViews()
    }

    /**
     * While loading the empty view is hidden; the progress view shows only if showProgress is true.
     */
    fun setLoading(loading: Boolean, showProgress: Boolean) {
        this.loading = loading
        this.showProgress = showProgress
        updateViews()
    }

    private fun updateViews() {
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        emptyView?.visibility = if (isEmpty && !loading) View.VISIBLE else View.GONE
        progressView?.visibility = if (loading && showProgress) View.VISIBLE else View.GONE
    }
}
