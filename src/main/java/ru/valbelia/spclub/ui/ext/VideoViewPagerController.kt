/*
 * Ties the playback of a ViewPager2 of slides to scrolling and to the owner's lifecycle, using
 * SlidePagerAdapter's player calls. The constructor registers this object for page-change and
 * lifecycle events and installs the adapter. When scrolling settles, the current page's view
 * holder is found through the pager's inner RecyclerView and gets the player if it is a video
 * holder. Any other scroll state detaches the player. A pause of the owner pauses the player.
 * Destroy releases the player and clears the pager's adapter.
 */
package ru.valbelia.spclub.ui.ext

import android.util.Log
import androidx.core.view.doOnLayout
import androidx.core.view.get
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ru.valbelia.spclub.ui.adapters.SlidePagerAdapter

class VideoViewPagerController(
    private val viewPager: ViewPager2,
    private val adapter: SlidePagerAdapter,
    private val lifecycle: Lifecycle

    ): ViewPager2.OnPageChangeCallback(), DefaultLifecycleObserver {

    init {
        viewPager.registerOnPageChangeCallback(this)
        viewPager.adapter = adapter

        lifecycle.addObserver(this)

        // Runs the idle handling once the pager is laid out, so the starting page can get the player
        // without waiting for a scroll.
        viewPager.doOnLayout { onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // ViewPager2 hosts its pages in an internal RecyclerView as its first child
    private val innerRecyclerView: RecyclerView
        get() {
            return viewPager[0] as RecyclerView
        }

    override fun onPause(owner: LifecycleOwner) {
        adapter.pausePlayer()

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        adapter.releasePlayer()
        // The adapter is cleared after the player is released, so the pager no longer holds the
        // adapter.
        viewPager.adapter = null
    }

    /**
     * Dragging and settling both detach the player, so a page in motion never keeps it; the idle
     * state then re-attaches the player to whichever page ended up current.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        Log.d("TEST_ADAPTER", "onPageScrollStateChanged(state=$state)")

        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            attachPlayerIfVideoSupported(viewPager.currentItem)
        } else {
            adapter.detachPlayer()
        }
    }

    private fun attachPlayerIfVideoSupported(position: Int) {
        val viewHolder = findViewHolderAt(position)

        // Non-video holders and a null result are skipped, so settling on an image slide leaves
        // the player detached.
        if(viewHolder is SlidePagerAdapter.VideoViewHolder)
            viewHolder.attachPlayer()
    }

    /**
     * Returns null when no view holder is bound at that position, for example before the first
     * layout, so nothing is attached in that case.
     */
    private fun findViewHolderAt(position: Int) = innerRecyclerView.findViewHolderForAdapterPosition(position)
}
