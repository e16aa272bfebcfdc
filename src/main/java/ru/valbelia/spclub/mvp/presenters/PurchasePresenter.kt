/*
 * Drives the purchase screen by chaining two requests. loadCatalogs fetches the purchase's
 * catalogs; if none has been loaded yet, loadPurchase uses the first catalog's id to fetch the
 * purchase it belongs to. getPurchase flattens the purchase, the catalogs grouped under tag
 * headers, a general catalog, a search row and a subscribe row into one list for the view. The two
 * subscription toggles send the user to login without an API key; otherwise they update the cached
 * purchase's user or brand flag and rebuild the list. purchaseId must be set first, and
 * catalogsList and currentPurchase are shared by all of these steps.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor
import ru.valbelia.spclub.mvp.interactors.SubscriptionsInteractor
import ru.valbelia.spclub.mvp.routers.PurchaseRouter
import ru.valbelia.spclub.mvp.views.PurchaseView
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.CatalogSearch
import ru.valbelia.spclub.network.model.CatalogSubscribe
import ru.valbelia.spclub.network.model.CatalogTag
import ru.valbelia.spclub.network.model.Purchase
import ru.valbelia.spclub.network.model.PurchaseListItem
import ru.valbelia.spclub.preferences.PreferencesManager

class PurchasePresenter @Inject constructor(private val interactor: PurchaseInteractor,
                                            private val subscriptionInteractor: SubscriptionsInteractor,
                                            private val presenterConfiguration: PresenterConfiguration,
                                            private val preferencesManager: PreferencesManager) : BasePresenter<PurchaseView, PurchaseRouter>() {
    fun loadCatalogs(showProgress: Boolean) {
        // Zero means the purchase id was never set.
        if (purchaseId == 0) {
            view?.showToast("Ошибка загрузки каталогов")
            return
        }
        view?.showLoading(true, showProgress)
        val map = HashMap<String,String>()
        map.put("purchase_id",purchaseId.toString())
        val single = interactor.getCatalogs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({
            if (view == null) return@subscribe
            // Non-200 HTTP replies arrive in the success callback too, so the status code decides
            // which path runs.
            if (it.code() == 200) {
                catalogsList.clear()
                catalogsList.addAll(it.body()!!)
                // The purchase is fetched only while none is cached; a later reload just refreshes
                // catalogsList for the next getPurchase call.
                if (catalogsList.size > 0 && currentPurchase == null) {
                    // The purchase is reached through its first catalog, because the catalog-path
                    // response carries the owning purchase.
                    loadPurchase(catalogsList.get(0).catalogId)
                }
            } else {
                Log.e(TAG, "onError: " + it)
                view?.showError(it.message())
                view?.showLoading(false, catalogsListPage == 1)
            }
        }, {
            if (view == null) return@subscribe
            Log.e(TAG, "onError: " + it.message)
            view?.showErrorNetwork(it)
            view?.showLoading(false, catalogsListPage == 1)
        })
        addSubscription(disposable)
    }
    private fun loadPurchase(catalogId: Int) {
        view?.showLoading(true,true)
        val map = HashMap<String,String>()
        map.put("catalog_id",catalogId.toString())
        val single = interactor.getCatalogsPath(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({
            if (view == null) return@subscribe
            if (it.code() == 200) {
                currentPurchase = it.body()!!.purchase
                view?.showLoading(false, true)
                // The list is rebuilt from the purchase's own id, not from the screen's purchaseId
                // field.
                view?.setPurchaseList(getPurchase(currentPurchase!!.purchaseId))
            } else {
                Log.e(TAG, "onError: " + it)
                // This fallback stays when the error body is not JSON or has no "message" key,
                // because getString then throws JSONException.
                var errorMessage = "Ошибка. Возможно закупка больше не существует"
                try {
                    val jsonObj = JSONObject(it.errorBody()!!.string())
                    errorMessage = jsonObj.getString("message")
                } catch (e: JSONException) {
                }
                view?.showError(errorMessage)
                view?.showLoading(false, true)
            }
        }, {
            if (view == null) return@subscribe
            Log.e(TAG, "onError: " + it.message)
            view?.showErrorNetwork(it)
            view?.showLoading(false, false)
        })
        addSubscription(disposable)
    }

    /**
     * Example: catalogs A(tag x), B(tag y), C(tag x) give purchase, header x, A, C, header y, B,
     * then the fixed rows. Groups follow HashSet order rather than first appearance, while
     * catalogs keep catalogsList order inside a group. A null tag forms its own group.
     */
    private fun getPurchase(purchaseId: Int): List<PurchaseListItem> {
        val catalogsTagSet = HashSet<String?>()
        catalogsList.forEach({catalogsTagSet.add(it.catalogTag)})
        val purchaseList = ArrayList<PurchaseListItem>()
        purchaseList.add(currentPurchase!!)
        for (catalogTag in catalogsTagSet) {
            purchaseList.add(CatalogTag(catalogTag))
            for (catalog in catalogsList) {
                if (catalog.catalogTag == catalogTag) {
                    purchaseList.add(catalog)
                }
            }
        }
        // The general catalog entry is built from the purchaseId argument, with a fixed title and
        // image.
        purchaseList.add(Catalog(purchaseId,"Общий каталог","https://shop.example/image/catalog_100.jpg"))
        purchaseList.add(CatalogSearch())
        // A missing user subscription counts as false, and a brand subscription may be passed on
        // as null. The user, its userId and brandId must be non-null, or the !! operators throw.
        purchaseList.add(CatalogSubscribe(currentPurchase!!.user?.subscription ?: false
                ,currentPurchase!!.user!!.userId!!
                ,currentPurchase!!.brand?.subscription
                ,currentPurchase!!.brandId!!))
        return purchaseList
    }

    var catalogsList: MutableList<Catalog> = ArrayList()
    var catalogsListPage = 0
    var catalogsListPageEnd = false

    var purchaseId = 0
    /**
     * Null until loadPurchase succeeds; it blocks repeat purchase loads and is edited by the
     * subscription toggles.
     */
    var currentPurchase: Purchase? = null
    fun openPurchaseCatalogs() {
        router.openCatalogs(purchaseId)
    }

    fun openCatalog(catalog: Catalog) {
        router.openCatalog(catalog)
    }

    fun sharePurchase() {
        router.sharePurchase(purchaseId)
    }

    fun changeSubscribePurchase(brandId: Int) {
        // An empty API key means the user is not logged in, so no request is sent.
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }
        val map = HashMap<String,String>()
        map.put("brand_id",brandId.toString())
        val single = subscriptionInteractor.changeSubscription(map)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
        val disposable = single.subscribe({
            if (view == null) return@subscribe
            // Without a cached purchase the server-side change still applies, but the list is not
            // rebuilt.
            if (currentPurchase != null) {
                // A null response is stored as not subscribed.
                currentPurchase?.brand?.subscription = it ?: false
                view?.setPurchaseList(getPurchase(currentPurchase!!.purchaseId))
            }
        }, {
            if (view == null) return@subscribe
            view?.showErrorNetwork(it)
        })
        addSubscription(disposable)
    }

    fun changeSubscribeUser(userId: Int) {
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }
        val map = HashMap<String,String>()
        map.put("user_id",userId.toString())
        val single = subscriptionInteractor.changeSubscription(map)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
        val disposable = single.subscribe({
            if (view == null) return@subscribe
            if (currentPurchase != null) {
                // Unlike the brand toggle, the response is assigned as is.
                currentPurchase?.user?.subscription = it
                view?.setPurchaseList(getPurchase(currentPurchase!!.purchaseId))
            }
        }, {
            if (view == null) return@subscribe
            view?.showErrorNetwork(it)
        })
        addSubscription(disposable)
    }
    fun openReviews() {
        router.openReviews(purchaseId)
    }

    fun findLots(searchString: String) {
        router.openLots(searchString,purchaseId)
    }

    fun openComments() {
        router.openComments(purchaseId)
    }

    companion object {
        private val TAG = this.javaClass.simpleName
    }
}
