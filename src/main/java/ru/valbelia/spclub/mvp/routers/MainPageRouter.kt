/*
 * Forwards main-page navigation requests (piar targets, lots, purchases, categories,
 * announcements, news lists and items, slideshows) to the hosting MainActivity, which performs the
 * actual screen change. Every method casts the inherited activity to MainActivity, so this router
 * must be built with that activity; any other BaseActivity makes the cast throw
 * ClassCastException.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.network.model.PiarTarget
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class MainPageRouter(activity: BaseActivity) : BaseRouter(activity){

    /**
     * A null target is ignored, so no screen opens and no cast happens.
     */
    fun openPiar(piarTarget: PiarTarget?){
        if (piarTarget != null) {
            (activity as MainActivity).openPiar(piarTarget)
        }
    }

    fun openLot(lotId: Int){
        (activity as MainActivity).openLot(lotId)
    }

    fun openPurchase(purchaseId: Int){
        (activity as MainActivity).openPurchase(purchaseId)
    }
    fun openCategory(categoryId: Int) {
        (activity as MainActivity).openCategoryFragment(categoryId)
    }

    fun openAnnounce(announceId: Int) {
        (activity as MainActivity).openAnnouncement(announceId)
    }

    fun openAnnounces() {
        (activity as MainActivity).openAnnouncements()
    }

    fun openNews(newsId: Int) {
        (activity as MainActivity).openNews(newsId)
    }

    fun openNews() {
        (activity as MainActivity).openNews()
    }

    /**
     * The parameters arrive as item first and list second, but openSlideshowFragment is called
     * with the list first and the selected item second.
     */
    fun openSlideShow(
        currentItem: SlidePagerItem,
        items: List<SlidePagerItem>
    ) {
        (activity as MainActivity).openSlideshowFragment(items,currentItem)
    }
}
