/*
 * Navigates from purchase comments to a lot or to a slideshow of SlidePagerItem entries, both
 * handled by MainActivity.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter
import ru.valbelia.spclub.utils.hideKeyboard

class PurchaseCommentsRouter (activity: BaseActivity) : BaseRouter(activity){

    fun openLot(lotId: Int) {
        (activity as MainActivity)
        // The soft keyboard is hidden before switching to the lot screen.
        hideKeyboard(activity)
        (activity as MainActivity).openLot(lotId)
    }

    /**
     * Item and list arrive in this order but are passed to openSlideshowFragment list first.
     */
    fun openSlideShow(
        currentItem: SlidePagerItem,
        items: List<SlidePagerItem>
    ) {
        (activity as MainActivity).openSlideshowFragment(items,currentItem)
    }
}
