/*
 * Submits a refund request through OrderInteractor on the threads given by PresenterConfiguration,
 * and returns to the order screen when the call succeeds.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.OrderInteractor
import ru.valbelia.spclub.mvp.routers.RefundRouter
import ru.valbelia.spclub.mvp.views.RefundView
import ru.valbelia.spclub.network.model.Refund

class RefundPresenter @Inject constructor(
    private val interactor: OrderInteractor,
    private val presenterConfiguration: PresenterConfiguration
) : BasePresenter<RefundView, RefundRouter>() {

    private val TAG = "RefundPresenter"

    fun addRefund(comment:String, good:String, bank:String, sum:String, refundId:Int, showProgress: Boolean) {

        view?.showLoading( loading = true, showProgress = showProgress)

        // The returned Refund is not read: success only triggers router.returnToOrder, and the
        // loading indicator is turned off only on the error path.
        val disposable = interactor.addRefund(comment, good, bank, sum, refundId)
            .subscribeOn( presenterConfiguration.getBackgroungThread() )
            .observeOn( presenterConfiguration.getMainThread() )
            .subscribe({ refund: Refund ->

                router.returnToOrder()

            }, { throwable ->
                view?.let {
                    // Errors are logged, reported through showErrorNetwork and end the loading
                    // state, but only while a view is attached.
                    Log.e(TAG, "onError: "+ throwable.message)
                    it.showErrorNetwork( throwable )
                    it.showLoading(false, showProgress)
                }
            })

        addSubscription(  disposable )
    }

}
