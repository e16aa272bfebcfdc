/*
 * Forwards catalog, asset and purchase-comment queries to the network client, passing the caller's
 * query map through unchanged. Some calls return the full Retrofit Response so callers can read
 * the status code. Others return only the parsed body.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Asset
import ru.valbelia.spclub.network.model.AssetsTotal
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.CatalogPath
import ru.valbelia.spclub.network.model.LotsComments

class PurchaseInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {

    fun getCatalogsPath(map: MutableMap<String, String>): Single<Response<CatalogPath>> = networkClient.getCatalogPath(map)
    fun getCatalogs(map: MutableMap<String, String>): Single<Response<List<Catalog>>> = networkClient.getCatalogs(map)
    fun getAssetsTotal(map: MutableMap<String, String>): Single<AssetsTotal> = networkClient.getAssetsTotal(map)
    fun getAssets(map: MutableMap<String, String>): Single<List<Asset>> = networkClient.getAssets(map)
    /**
     * Comments are loaded page by page, and the page number is passed on as given.
     */
    fun getComments(purchaseId: Int, page: Int): Single<Response<List<LotsComments>>> = networkClient.loadCommentsPurchase(purchaseId, page)
}
