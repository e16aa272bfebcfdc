/*
 * Loads subscriptions page by page from the interactor, with an optional view-type filter and
 * search text, and keeps the merged pages in subsList. It also removes a subscription by position
 * and sends clicks to the router. Each request runs on the background scheduler, delivers its
 * result on the main scheduler, and is registered with addSubscription. Results are only applied
 * while a view is attached. subsListPage and subsListPageEnd hold the paging position between
 * calls, and isEnd exposes the end flag.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.SubscriptionsInteractor
import ru.valbelia.spclub.mvp.routers.SubscriptionsRouter
import ru.valbelia.spclub.mvp.views.SubscriptionsView
import ru.valbelia.spclub.network.model.Subscription
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.ui.fragments.SubscriptionsFragment

class SubscriptionsPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val interactor: SubscriptionsInteractor,
        private val presenterConfiguration: PresenterConfiguration) : BasePresenter<SubscriptionsView, SubscriptionsRouter>() {
    /**
     * The last page number the server confirmed. It is 0 before any load, and the next request
     * asks for this value plus one.
     */
    var subsListPage = 0
    /**
     * True once the server reports that the current page is the last page.
     */
    var subsListPageEnd = false
    /**
     * All loaded pages joined in server order. Positions passed to unsubscribe and onItemClick are
     * resolved against this list.
     */
    var subsList: MutableList<Subscription> = ArrayList()
    var viewType = SubscriptionsFragment.VIEW_ALL
    var searchText: String? = null

    /**
     * Only a 200 response updates the list. Any other status code leaves the data unchanged and
     * does not hide the loading indicator.
     */
    fun getSubscriptions(viewType: Int = 0, searchText: String? = null) {
        // Switching view type or search text resets paging, so the request below starts again at page 1.
        if (this.viewType != viewType || this.searchText != searchText)
            subsListPage = 0
        this.viewType = viewType
        this.searchText = searchText
        view?.showLoading(true, true)
        val params = HashMap<String, String>()
        // VIEW_ALL sends no "view" parameter, and an empty search sends no "search" parameter.
        if (viewType != SubscriptionsFragment.VIEW_ALL)
            params["view"] = viewType.toString()
        if (searchText != null && searchText.isNotEmpty())
            params["search"] = searchText
        // The page is incremented before the request is sent. After a reset from 0, the request
        // sends "1". After page 2 has loaded, it sends "3".
        params["page"] = (++subsListPage).toString()
        val disposable: Disposable = interactor.getSubscriptions(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ response ->
                    view?.run {
                        when (response.code()) {
                            200 -> {
                                Log.e(TAG, "X-Pagination-Page-Count: " + response.headers().get("X-Pagination-Page-Count"))
                                // The page number is taken from the server's header rather than
                                // from the counter. Both headers are read with !!.
                                subsListPage = Integer.decode(response.headers().get("X-Pagination-Current-Page")!!)

                                val pageCount = Integer.decode(response.headers().get("X-Pagination-Page-Count")!!)
                                // For example, a current page of 3 and a page count of 3 set the
                                // end flag. A current page of 1 and a page count of 3 do not.
                                subsListPageEnd = (pageCount != null) && (subsListPage == pageCount)

                                // Page 1 replaces the list, so a reset query does not append to
                                // stale results. Later pages are appended.
                                if (subsListPage == 1) {
                                    subsList.clear()
                                    subsList.addAll(response.body()!!)
                                } else
                                    subsList.addAll(response.body()!!)
                                setSubscriptions(subsList, viewType)
                                showLoading(false, true)
                            }
                        }
                    }
                }, { error ->
                    view?.run {
                        showErrorNetwork(error)
                        setError(resourceProvider.errorGetSubcriptions())
                    }
                })
        addSubscription(disposable)
    }

    /**
     * The item at position must still exist when the response arrives, because the same index is
     * removed on success.
     */
    fun unsubscribe(position: Int) {
        val params = HashMap<String, String>()
        params["scribe_id"] = subsList[position].scribeId.toString()
        val disposable: Disposable = interactor.changeSubscription(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ change ->
                    view?.run {
                        subsList.removeAt(position)
                        // After a removal, the list is always re-rendered with view type 0,
                        // whatever filter is currently active.
                        setSubscriptions(subsList, 0)
                    }
                }, { error ->
                    view?.run {
                        showErrorNetwork(error)
                        setError(resourceProvider.errorGetSubcriptions())
                    }
                })
        addSubscription(disposable)
    }

    fun isEnd() = subsListPageEnd

    fun onItemClick(position: Int) {
        // Click positions are one ahead of list indices, so position 1 opens subsList[0]. An item
        // with an org opens that user's profile. Otherwise, the brand's last purchase id is used.
        val subscription = subsList[position - 1]
        if (subscription.org != null)
            onUserClick(subscription.org!!)
        else if (subscription.brand?.lastPurchases!!.purchaseId != null)
            onPurchaseClick(subscription.brand?.lastPurchases!!.purchaseId)
    }

    private fun onUserClick(user: User) {
        router.userProfile(user)
    }

    fun onPurchaseClick(purchaseId: Int) {
        router.openPurchase(purchaseId)
    }


    companion object {
        /**
         * Log tag for the pagination header output.
         */
        private val TAG = javaClass.simpleName
    }
}
