/*
 * Drives an orders screen by fetching a paged list of orders for the selected tab and optional
 * search text, keeping the pages in ordersList and pushing them to the view. showOrders,
 * setSearch, onRecyclerViewScrolled and a finished archive all lead into loadOrders. loadOrders
 * uses the server's pagination headers to decide whether a response replaces the list or extends
 * it. getUser caches the profile in preferences, and the barcode request on a fresh first page of
 * tab index 2 reads that copy back.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.OrderInteractor
import ru.valbelia.spclub.mvp.interactors.StoreInteractor
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.OrdersRouter
import ru.valbelia.spclub.mvp.views.OrdersView
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.fragments.LikesFragment

class OrdersPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val userInteractor: UserInteractor,
        private val orderInteractor: OrderInteractor,
        private val storeInteractor: StoreInteractor,
        private val presenterConfiguration: PresenterConfiguration,
        private val preferencesManager: PreferencesManager) : BasePresenter<OrdersView, OrdersRouter>() {

    companion object {
        private val TAG = this::class.java.simpleName
    }

    // server-side tab ids, indexed by currentOrdersTab
    private val tabTags = intArrayOf(0, 1, 2, 5)

    /**
     * Page 1 replaces the contents and later pages append, so this list and the view's rows stay
     * in the same order.
     */
    var ordersList: MutableList<OrderLite> = mutableListOf()
    private var currentOrdersTab: Int = 0
    /**
     * The page to request next. After a response it is overwritten with the page the server
     * reports, and endList turns true once that page equals the page count.
     */
    private var pageNum = 1
    private var endList = false
    private var search = ""

    /**
     * Shows cached orders at once, then reloads from page 1. The progress flag is passed only when
     * nothing is cached.
     */
    fun showOrders() {
        if (ordersList.size > 0)
            view?.setOrders(ordersList)

        pageNum = 1
        loadOrders(ordersList.size == 0)
    }

    /**
     * Resets paging state only and fetches nothing, so a caller must follow with showOrders or
     * loadOrders. pos must lie within tabTags, 0..3.
     */
    fun setCurrentTab(pos: Int) {
        currentOrdersTab = pos
        pageNum = 1
        endList = false
    }

    fun loadOrders(showProgress: Boolean) {
        view?.showLoading(true, showProgress)

        val filter = mutableMapOf<String, String>()
        filter["Purchases_orsersSearch[tab]"] = tabTags[currentOrdersTab].toString()
        filter["page"] = pageNum.toString()
        if (!search.isBlank()) {
            filter["Purchases_orsersSearch[find_str]"] = search
        }
        orderInteractor.ordersCartTab(filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.apply {
                        if (it.code() == 200) {
                            Log.e(LikesFragment.TAG, "X-Pagination-Page-Count: ${it.headers()["X-Pagination-Page-Count"]}")
                            // On a 200 response both headers must be present. For example,
                            // Current-Page 3 and Page-Count 3 set pageNum to 3 and endList to
                            // true, which stops further scroll loads.
                            pageNum = Integer.decode(it.headers()["X-Pagination-Current-Page"]!!)
                            endList = pageNum == Integer.decode(it.headers()["X-Pagination-Page-Count"]!!)
                            // Page 1 replaces the list and, on tab index 2, also requests the
                            // barcode. Other pages append to both the list and the view.
                            if (pageNum == 1) {
                                ordersList.clear()
                                ordersList.addAll(it.body()!!)
                                setOrders(ordersList)
                                if (currentOrdersTab == 2) {
                                    getBarcode()
                                }
                            } else {
                                ordersList.addAll(it.body()!!)
                                addOrders(it.body()!!)
                            }
                        } else
                            showErrorNetwork(HttpException(it))

                        showLoading(false, showProgress)
                    }
                }, {
                    view?.apply {
                        Log.e(TAG, "onError: ${it.message}")
                        showErrorNetwork(it)
                        showLoading(false, showProgress)
                    }
                })
                .also { addSubscription(it) }
    }

    fun setSearch(str: String) {
        search = str
        pageNum = 1
        loadOrders(true)
    }

    /**
     * Loads the next page only when the last visible position is the final row, more pages remain
     * and no load is running. With 20 orders, position 19 triggers the request.
     */
    fun onRecyclerViewScrolled(pastVisiblesItems: Int, loading: Boolean) {
        if (pastVisiblesItems == ordersList.size - 1 && !endList && !loading) {
            pageNum++
            //show loading
            loadOrders(true)
        }
    }

    /**
     * The user is stored before the view gets it, and getBarcode shows nothing until a profile
     * with waitDeliverCount is cached.
     */
    fun getUser() {
        userInteractor.userSelf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.apply {
                        preferencesManager.storeUserSelf(it)
                        setUserData(it)
                    }
                }, {
                    view?.apply {
                        showErrorNetwork(it)
                    }
                })
                .also { addSubscription(it) }
    }

    private fun getBarcode() {
        storeInteractor.getBarcodeIssurance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view gets the barcode only if the body is non-null with a non-zero
                    // barcode and the cached user has a positive waitDeliverCount.
                    if (it.isSuccessful && (it.body() == null || it.body()!!.barcode != 0L)) {
                        val userSelf = preferencesManager.getUserSelf()
                        val waitDeliverCount = userSelf?.waitDeliverCount
                        val barcode = it.body()
                        if (barcode != null && waitDeliverCount != null && waitDeliverCount > 0)
                            view?.addBarcode(barcode, waitDeliverCount, userSelf!!.waitDeliverSum, userSelf.username)
                    }
                }, {
                    view?.apply {
                        showErrorNetwork(it)
                    }
                })
                .also { addSubscription(it) }
    }

    fun showArchiveWarningDialog(showProgess: Boolean, puorId: Int? = null, isArchived: Boolean) {
        router.confirmAlert("Внимание",
                resourceProvider.archiveDialogMessage(),
                resourceProvider.archiveCaption(), {
            archiveOrder(showProgess, puorId, isArchived)
        }, true, resourceProvider.cancel())
    }

    fun openAssetScreen(puorId: Int) {
        router.openAssetScreen(puorId)
    }

    fun openPaymethod(puorId: Int, needPayment: Boolean, paymentText: String? = null) {
        router.openPaymethod(puorId, needPayment, paymentText)
    }

    /**
     * A null id shows a toast and sends no request. On success, the page-1 reload hides the
     * loading indicator, and on failure it is hidden here.
     */
    private fun archiveOrder(showProgess: Boolean, puorId: Int? = null, isArchived: Boolean) {
        if (puorId == null) {
            view?.showToast(resourceProvider.errorGetOrder())
            return
        }
        view?.showLoading(true, showProgess)
        orderInteractor
                .archiveOrder(puorId, isArchived)
                .subscribeOn(presenterConfiguration.getBackgroungThread())
                .observeOn(presenterConfiguration.getMainThread())
                .subscribe({
                    pageNum = 1
                    loadOrders(true)
                }, {
                    view?.apply {
                        Log.e(TAG, "onError: ${it.message}")
                        showErrorNetwork(it)
                        showToast(resourceProvider.errorGetOrder())
                        showLoading(false, showProgess)
                    }
                })
                .also { addSubscription(it) }
    }
}
