/*
 * Loads the catalogs of one purchase and turns them into a flat, grouped list for the view: a
 * search row, each tag header followed by its catalogs, then a general catalog entry. purchaseId
 * must be set to a non-zero value before loadCatalogs, which fills catalogsList and builds the
 * list through getPurchase.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import ru.valbelia.spclub.mvp.interactors.PurchaseInteractor
import ru.valbelia.spclub.mvp.routers.PurchaseRouter
import ru.valbelia.spclub.mvp.views.PurchaseView
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.CatalogSearch
import ru.valbelia.spclub.network.model.CatalogTag
import ru.valbelia.spclub.network.model.PurchaseListItem

class PurchaseCatalogsPresenter @Inject constructor(private val interactor: PurchaseInteractor) : BasePresenter<PurchaseView, PurchaseRouter>() {

    companion object {
        private val TAG = this::class.java.simpleName
    }

    var purchaseId = 0

    var catalogsList = mutableListOf<Catalog>()

    fun loadCatalogs(showProgress: Boolean) {
        // Zero is treated as unset, so nothing is requested and only a toast is shown.
        if (purchaseId == 0) {
            view?.showToast("Ошибка загрузки каталогов")
            return
        }

        view?.showLoading(true, showProgress)
        val filter = HashMap<String, String>()
        filter["purchase_id"] = purchaseId.toString()
        interactor
                .getCatalogs(filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.apply {
                        if (it.code() == 200) {
                            catalogsList.clear()
                            catalogsList.addAll(it.body()!!)
                            // An empty result leaves the view's previous list in place, since
                            // setPurchaseList is not called.
                            if (catalogsList.size > 0)
                                setPurchaseList(getPurchase(purchaseId))

                            showLoading(false, showProgress)
                        } else {
                            Log.e(TAG, "onError: $it")
                            showToast(it.message())
                            showLoading(false, showProgress)
                        }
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

    private fun getPurchase(purchaseId: Int): List<PurchaseListItem> {
        // toSet keeps first-occurrence order, so groups appear in the order their tags first show
        // up, and a null tag forms one group without a header.
        val tags = catalogsList.map { it.catalogTag }.toSet()

        var pruchaseItems: MutableList<PurchaseListItem> = mutableListOf()

        pruchaseItems.add(CatalogSearch())
        // For example, catalogs A (tag x), B (no tag) and C (tag x) give: search, header x, A, C,
        // B, general.
        tags.forEach {
            it?.let {
                pruchaseItems.add(CatalogTag(it))
            }
            catalogsList.forEach { catalog ->
                if (catalog.catalogTag == it) {
                    // Each entry is a new Catalog carrying only the purchase id, name, image and
                    // catalog id of the loaded one.
                    val item = Catalog(purchaseId = purchaseId, catalogName = catalog.catalogName, catalogImage = catalog.catalogImage)
                    item.catalogId = catalog.catalogId
                    pruchaseItems.add(item)
                }
            }
        }
        // The general catalog entry always comes last, and no catalog id is assigned to it here.
        pruchaseItems.add(Catalog(purchaseId = purchaseId, catalogName = "Общий каталог", catalogImage = "https://shop.example/image/catalog_100.jpg"))
        return pruchaseItems
    }

    fun openCatalog(catalog: Catalog) {
        router.openCatalog(catalog)
    }
}
