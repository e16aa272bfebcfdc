/*
 * Loads a purchase's review screen with two chained requests. loadAssetsTotal fetches a summary
 * item, stores it in both lists and then calls loadAssets. loadAssets fetches the review items,
 * filtered by rate when one is given, and pushes the combined reviews list to the view. Both
 * requests run on the io scheduler, deliver on the main thread and are registered with
 * addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor
import ru.valbelia.spclub.mvp.routers.PurchaseReviewRouter
import ru.valbelia.spclub.mvp.views.PurchaseReviewView
import ru.valbelia.spclub.network.model.AssetEmpty
import ru.valbelia.spclub.network.model.AssetsTotal
import ru.valbelia.spclub.network.model.ReviewListItem

class PurchaseReviewPresenter @Inject constructor(
    private val interactor: PurchaseInteractor
) : BasePresenter<PurchaseReviewView, PurchaseReviewRouter>() {

    /**
     * Holds only the summary items added by loadAssetsTotal, so that a filtered reload can rebuild
     * reviews from them.
     */
    var assets:MutableList<ReviewListItem> = mutableListOf()
    /**
     * The list handed to setAssetList: summary items first, then the fetched review items or a
     * single AssetEmpty placeholder.
     */
    var reviews:MutableList<ReviewListItem> = mutableListOf()

    fun loadAssetsTotal(purchaseId:Int, showProgress: Boolean) {

        if(purchaseId == 0) {
            view?.showToast("Ошибка загрузки каталогов")
            return
        }

        view?.showLoading( true, showProgress)

        val parameters: HashMap<String, String> = HashMap()
        parameters["purchase_id"] = purchaseId.toString()

        val disposable = interactor.getAssetsTotal(parameters)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({ assetsTotal ->

                assets.add( assetsTotal )
                reviews.add( assetsTotal )
                // The loading indicator stays on here and is turned off by loadAssets when its own
                // request finishes; if this request fails, loadAssets is never called.
                loadAssets( purchaseId, 0,true )

            }, { throwable ->
                view?.let {
                    Log.e(TAG, "onError: "+ throwable.message)
                    it.showErrorNetwork( throwable )
                    it.showLoading(false, showProgress)
                }
            })

        addSubscription(  disposable )
    }

    fun loadAssets(purchaseId:Int, rate:Int=0, showProgress: Boolean) {

        if(purchaseId == 0) {
            view?.showToast("Ошибка загрузки комментариев")
            return
        }

        view?.showLoading( true, showProgress)

        val parameters: HashMap<String, String> = HashMap()
        parameters["purchase_id"] = purchaseId.toString()
        // Only a positive rate adds the asset filter: rate 3 for purchase 42 sends purchase_id=42
        // and asset=3, while the default 0 sends purchase_id alone.
        if(rate>0) {
            parameters["asset"] = rate.toString()
        }

        val disposable = interactor.getAssets(parameters)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({ assetsResponce ->

                view?.let {
                    // A filtered load replaces earlier results with the stored summary items,
                    // while an unfiltered load appends to whatever reviews already holds.
                    if(rate>0) {
                        reviews.clear()
                        reviews.addAll(assets)
                    }
                    if(assetsResponce.isNotEmpty()) {
                        reviews.addAll(assetsResponce)
                    } else {
                        reviews.add( AssetEmpty() )
                    }
                    it.setAssetList(reviews)
                    it.showLoading(false, showProgress)
                }

            }, { throwable ->
                view?.let {
                    Log.e(TAG, "onError: "+ throwable.message)
                    it.showErrorNetwork( throwable )
                    it.showLoading(false, showProgress)
                }
            })

        addSubscription(  disposable )
    }

    companion object {
        private val TAG: String = javaClass.simpleName
    }
}
