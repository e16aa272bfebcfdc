/*
 * Loads an order's asset review for display and sends the edited ratings and comments back as form
 * fields. Each call runs the interactor's stream on the IO scheduler and delivers its result on
 * the Android main thread. Results and network errors reach the view only while one is attached.
 * Each subscription is registered with the base presenter, so it is disposed when the presenter is
 * destroyed.
 */
package ru.valbelia.spclub.mvp.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.OrderInteractor
import ru.valbelia.spclub.mvp.routers.AssetOrderRouter
import ru.valbelia.spclub.mvp.views.AssetOrderView
import ru.valbelia.spclub.network.model.OrderAsset

class AssetOrderPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val orderInteractor: OrderInteractor,
        private val presenterConfiguration: PresenterConfiguration
) : BasePresenter<AssetOrderView, AssetOrderRouter>() {

    fun getAsset(puorId: Int) {
        orderInteractor.getOrderAsset(puorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view?.setAsset(it) },
                        { view?.showErrorNetwork(it) }
                )
                .also(::addSubscription)
    }

    fun setAsset(puorId: Int, asset: OrderAsset) {
        // Keys use bracketed form-field names, and a null message is sent as an empty string, so
        // no value in the map is ever null.
        val params = mutableMapOf(
                "Asset_orders[quality]" to asset.asset.quality.toString(),
                "Asset_orders[communication]" to asset.asset.communication.toString(),
                "Asset_orders[speed]" to asset.asset.speed.toString(),
                "Asset_orders[cr]" to asset.asset.cr.toString(),
                "Asset_orders[message]" to (asset.asset.message ?: "")
        )
        // Each order item adds fields keyed by its model name, so model name A gives
        // "A[comment_text]"; items sharing a model name overwrite each other's entries.
        asset.ordersList.forEach {
            params["${it.modelName}[comment_text]"] = it.commentText ?: ""
            // The correct_size field is sent only for items flagged as size assets, so other items
            // contribute just a comment.
            if (it.isSizeAsset) {
                params["${it.modelName}[correct_size]"] = it.correctSize.toString()
            }
        }
        orderInteractor.setOrderAsset(puorId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view?.setSuccess() },
                        { view?.showErrorNetwork(it) }
                )
                .also(::addSubscription)
    }

}
