/*
 * Presenter for an order screen: it finds one order among the user's cart orders by purchase id,
 * loads that order's full card, and runs edits on it. The edits are archive, delete order, payment
 * or refund, change count and additional saving, and most of them reload the card when they
 * succeed. loadOrders pages through a tab listing until the last page, stores the matching puorId
 * and then calls loadCardData, which does nothing but toast while puorId is 0. Every request runs
 * on a background scheduler, delivers on the main thread and is registered through
 * addSubscription. Each error callback, and most success callbacks, return early when the view is
 * already gone.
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
import ru.valbelia.spclub.mvp.routers.OrderRouter
import ru.valbelia.spclub.mvp.views.OrderView
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.fragments.LikesFragment

class OrderPresenter  @Inject constructor(private val resourceProvider: ResourceProvider, private val interactor:
OrderInteractor, private val presenterConfiguration: PresenterConfiguration, private val preferencesManager: PreferencesManager
)  : BasePresenter<OrderView, OrderRouter>() {

    /**
     * Uses whatever puorId loadOrders last stored, so before an order is found this passes 0.
     */
    fun openComment(comment: String) {
        router.openComment(puorId, comment)

    }

    /**
     * Set only when loadCardData succeeds; a later failed load leaves the previous order here.
     */
    var currentOrder: Order? = null
    /**
     * Becomes true once the current page from the server equals the page count header.
     */
    private var endList = false
    /**
     * A value of 0 means no order has been chosen, and loadCardData refuses to run in that case.
     */
    var puorId = 0
    /**
     * Collects rows from every page of the listing; it is cleared whenever page 1 arrives.
     */
    var ordersList: MutableList<OrderLite> = mutableListOf()
    /**
     * Maps a tab index to the server's tab value, so index 3 sends 5; an index outside 0..3
     * throws.
     */
    private var tabTags = intArrayOf(0, 1, 2, 5)
    /**
     * The page the next request asks for; it goes back to 1 after the last page.
     */
    private var pageNum = 1
    /**
     * Blocks overlapping changeCount calls until loadCardData or the error path clears it.
     */
    private var isUpdate = false
    lateinit var mainActivity: MainActivity

    /**
     * Requests one page per call and calls itself until the last page arrives, then looks for the
     * row whose purchase id matches purchaseId.
     */
    fun loadOrders(currentOrdersTab: Int, showProgress: Boolean, purchaseId:Int) {
        view?.showLoading(true, showProgress)
        // For tab 3 on the first call the query is tab=5 and page=1.
        val queryMap = mutableMapOf("Purchases_orsersSearch[tab]" to tabTags[currentOrdersTab].toString(),
        "page" to pageNum.toString())
        interactor.ordersCartTab(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val view = this.view ?: return@subscribe
                if (it.code() == 200) {
                    val headers = it.headers()
                    Log.e(LikesFragment.TAG, "X-Pagination-Page-Count: ${headers["X-Pagination-Page-Count"]}")
                    // The page number comes from the response header, not the local counter.
                    pageNum = Integer.decode(headers["X-Pagination-Current-Page"]!!)
                    // With page 2 of 3 this is false and page 3 is requested next; with page 3 of
                    // 3 it is true and the search runs.
                    endList = pageNum == Integer.decode(headers["X-Pagination-Page-Count"]!!)
                    // Clearing on page 1 keeps a repeated load from duplicating rows.
                    if (pageNum == 1) ordersList.clear()
                    ordersList.addAll(it.body()!!)
                    // Pages are loaded one by one; the order is looked up once the last page is in
                    if (endList) {
                        // Resets the counter so that the next search starts again from page 1.
                        pageNum = 1
                        // Takes only the first match; if there is none, the toast on the elvis
                        // branch is shown instead.
                        ordersList.firstOrNull{
                            it.purchases?.purchaseId == purchaseId
                        }?.let {
                            view.setCurrentCurdLite(it)
                                puorId = it.puorId
                                loadCardData(showProgress)
                        }?:  view.showToast("Заказ не найден")
                    } else {
                        // Advances to the next page before the recursive call, which always shows
                        // progress.
                        pageNum++
                        loadOrders(currentOrdersTab, true, purchaseId)
                    }
                } else {
                    // A non-200 response is wrapped so that the view gets the same error type as a
                    // thrown failure.
                    view.showErrorNetwork(HttpException(it))
                }
                // Runs for every page, so the loading indicator is hidden here even while the next
                // page's request is running.
                view.showLoading(false, showProgress)
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showLoading(false, showProgress)
            })
            .also { addSubscription(it) }
    }

    /**
     * Reloads the card for the stored puorId; most edit methods call it after they succeed.
     */
    fun loadCardData(showProgess: Boolean) {

        if (puorId == 0) {
            view?.showToast(resourceProvider.errorGetOrder())
            return
        }
        view?.showLoading(true, showProgess)
        interactor.getOrder(puorId)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                val view = this.view ?: return@subscribe
                currentOrder = it
                view.setOrder(it)
                view.showLoading(false, showProgess)
                // Clearing the flag here lets changeCount accept the next change once the new
                // state is on screen.
                isUpdate = false
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showToast(resourceProvider.errorGetOrder())
                view.showLoading(false, showProgess)
                isUpdate = false
                // When the card cannot be loaded, the screen is left rather than kept showing
                // stale data.
                router.goBack()
            })
            .also { addSubscription(it) }
    }

    /**
     * Shows a confirmation first, and archiveOrder runs only if the user confirms; puorId defaults
     * to null here.
     */
    fun showArchiveWarningDialog(showProgess: Boolean, puorId: Int? = null, isArchived: Boolean) {
        router.confirmAlert(
            "Внимание",
            resourceProvider.archiveDialogMessage(),
            resourceProvider.archiveCaption(),
            {
                archiveOrder(showProgess, puorId, isArchived)
                              },
            true,
            resourceProvider.cancel()
        )
    }

    /**
     * Rejects a null or 0 id with a toast; on success the reload uses the puorId field, not this
     * parameter.
     */
    fun archiveOrder(showProgess: Boolean, puorId: Int? = 0, isArchived: Boolean) {
        if (puorId != 0 && puorId != null) {
            view?.showLoading(true, showProgess)
            interactor.archiveOrder(puorId, isArchived)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({
                    loadCardData(true)
                }, {
                    val view = this.view ?: return@subscribe
                    Log.e(TAG, "onError: ${it.message}")
                    view.showErrorNetwork(it)
                    view.showToast(resourceProvider.errorGetOrder())
                    view.showLoading(false, showProgess)
                })
                .also { addSubscription(it) }
        } else {
            view?.showToast(resourceProvider.errorGetOrder())
        }
    }

    /**
     * The caller passes count; when it is 0 or below, the screen closes instead of reloading the
     * card.
     */
    fun deleteOrder(orderId: Int, count: Int) {
        view?.showLoading(true, true)
        interactor.deleteOrder(orderId
        )
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                if (count > 0) loadCardData(true) else router.goBack()
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showLoading(false, true)
            })
            .also { addSubscription(it) }
    }

    /**
     * On success the card is reloaded so that the removed payment is no longer shown.
     */
    fun deletePaymentOrder(paymentId: Int) {
        view?.showLoading(true, true)
        interactor.deletePayment(
            paymentId
        ).subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                loadCardData(true)
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showLoading(false, true)
            })
            .also { addSubscription(it) }
    }

    /**
     * On success the card is reloaded so that the removed refund is no longer shown.
     */
    fun deleteRefundOrder(refundId: Int) {
        view?.showLoading(true, true)
        interactor.deleteRefund(
            refundId
        ).subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                loadCardData(true)
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showToast(resourceProvider.errorGetOrder())
                view.showLoading(false, true)
            })
            .also { addSubscription(it) }
    }

    /**
     * On success the result is handed to the view through setOrderInfo and the card is not
     * reloaded.
     */
    fun getOrderInfo(orderId: Int) {
        view?.showLoading(true, true)
        interactor.getOrderInfo(
            orderId
        )
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                val view = this.view ?: return@subscribe
                view.setOrderInfo(it)
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showToast(resourceProvider.errorGetOrder())
                view.showLoading(false, true)
            })
            .also { addSubscription(it) }
    }

    /**
     * Passes the fetched data together with the same puorId so the dialog can send its answer
     * back.
     */
    fun getAdditionalSaving(puorId: Int) {
        view?.showLoading(true, true)
        interactor.getAdditionalSaving(
            puorId
        )
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                val view = this.view ?: return@subscribe
                view.openAdditionalSavingDialog(it, puorId)
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showToast(resourceProvider.errorGetOrder())
                view.showLoading(false, true)
            })
            .also { addSubscription(it) }
    }

    /**
     * Sends the accepted text with a fixed third argument of 1, then reloads the card.
     */
    fun setAdditionalSaving(puorId: Int, textAccept: String) {
        view?.showLoading(true, true)
        interactor.setAdditionalSaving(
            puorId, textAccept, 1
        )
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                loadCardData(true)
            }, {
                val view = this.view ?: return@subscribe
                Log.e(TAG, "onError: ${it.message}")
                view.showErrorNetwork(it)
                view.showToast(resourceProvider.errorGetOrder())
                view.showLoading(false, true)
            })
            .also { addSubscription(it) }
    }

    /**
     * A call made while the previous one is still running is dropped, not queued.
     */
    fun changeCount(orderId: Int, count: Int) {
        if (!isUpdate) {
            isUpdate = true
            view?.showLoading(true, true)
            interactor.setOrderCount(orderId, count)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({
                    loadCardData(true)
                }, {
                    val view = this.view ?: return@subscribe
                    Log.e(TAG, "onError: ${it.message}")
                    view.showErrorNetwork(it)
                    view.showToast(resourceProvider.errorGetOrder())
                    view.showLoading(false, true)
                    // Clears the flag on failure here; on success it is cleared by loadCardData.
                    isUpdate = false
                })
                .also { addSubscription(it) }
        }
    }

    companion object {
        private val TAG = javaClass.simpleName
        const val REQUEST_COMMENT: Int = 10
    }

}
