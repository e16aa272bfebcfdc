/*
 * Keeps a shared page index in step with a banner ViewPager and reports the banner on the newly
 * selected page to the adapter's onAdvertShown callback.
 */
package ru.valbelia.spclub.ui.adapters

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref
import ru.valbelia.spclub.network.model.BannerItem
import ru.valbelia.spclub.network.model.BannerLargeItem
import ru.valbelia.spclub.network.model.MainPageListItem

class BannerPageChangeListener(
    private val selectedPage: Ref.IntRef,
    val adapter : MainPageRecyclerAdapter,
    val pageListItem: MainPageListItem
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        selectedPage.element = position
        // The safe call skips the list lookup entirely when no callback is set; otherwise position
        // must lie within the list, and an item that is neither BannerLargeItem nor BannerItem
        // fails the cast.
        adapter.onAdvertShown?.invoke(
            when (pageListItem) {
                is BannerLargeItem -> {
                    pageListItem.list[position]
                }
                else -> {
                    (pageListItem as BannerItem).list[position]
                }
            }
        )
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
