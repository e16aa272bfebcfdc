/*
 * Drives a catalog screen by calling interactor observables on a background scheduler, switching
 * results to the main thread and handing them to the view. Request parameters are built from
 * mutable state that the view sets: catalog, purchase and category ids, current filters, sorting
 * and search text. That state must be in place before the load methods run. getCatalog loads one
 * page of lots, either by catalog or purchase or through search, and merges it into the caller's
 * list. It prepends adverts fetched in a coroutine and reports either the next page or -1 at the
 * end. Sorting and filter changes store their values and then ask the view to reload from the
 * start.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor
import ru.valbelia.spclub.mvp.interactors.LikesInteractor
import ru.valbelia.spclub.mvp.interactors.LotsInteractor
import ru.valbelia.spclub.mvp.routers.CatalogRouter
import ru.valbelia.spclub.mvp.views.CatalogView
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.CatalogPath
import ru.valbelia.spclub.network.model.FilterVariants
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.LotAdvert
import ru.valbelia.spclub.network.model.LotSearch
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.network.model.SortingVariant
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.fragments.CatalogFragmentOld
import ru.valbelia.spclub.ui.fragments.LikesFragment

/**
 * The view and router come from BasePresenter. The view can be null, so every result is applied
 * only through view?.let or view?. calls.
 */
class CatalogPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: CatalogInteractor,
    private val lotsInteractor: LotsInteractor,
    private val likesInteractor: LikesInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) :
    BasePresenter<CatalogView, CatalogRouter>() {

    /**
     * Cached from the last successful getCatalogPath response.
     */
    private var catalogPath: CatalogPath? = null
    /**
     * Zero means unset for all three ids. Filter and sort requests send catalog_id in preference
     * to purchase_id, while lot and count requests send both when both are non-zero.
     */
    var catalogId = 0
    var categoryId = 0
    var purchaseId = 0
    /**
     * Updated from the pagination headers of each lot response and read through isEnd().
     */
    private var lotListPageEnd = false
    /**
     * Stays null until the first successful load. After that getFilterVariants returns early, so
     * the variants are fetched once per presenter, and openFilters does nothing before they
     * arrive.
     */
    private var filterVariants: FilterVariants? = null
    /**
     * An empty list means not yet loaded. getSortVariants and openSort both rely on that.
     */
    private var sortingVariants: List<SortingVariant> = mutableListOf()
    /**
     * Merged verbatim into the lot and count request parameters, so its keys must be request field
     * names.
     */
    var currentFilters = hashMapOf<String, String>()
    var currentFiltersNames = hashMapOf<String, String>()
    /**
     * Always sent as Lots_search[sort]; clearFilters resets it to "default".
     */
    var currentSorting: String = "default"
    var currentSortingName = "По умолчанию"
    var defaultSortingName = "По умолчанию"
    /**
     * When empty, no Lots_search[find] parameter is added anywhere.
     */
    var currentSearch = ""
    var likeTagsList: List<LikeTag> = mutableListOf()

    /**
     * Requests the path for catalogId. The result is stored and passed to the view only on HTTP
     * 200. Loading is switched off here only on error.
     */
    fun getCatalogPath() {
        view?.showLoading(true, true)
        val params: HashMap<String, String> = hashMapOf(
            "catalog_id" to "$catalogId"
        )
        addSubscription(
            interactor
                .getCatalog(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ response ->
                    view?.let { view ->
                        if (response.code() == 200) {
                            // A 200 response with a null body would throw here, inside the
                            // subscriber.
                            catalogPath = response.body()!!
                            view.setCatalogPath(catalogPath!!)
                        }
                    }
                }, { error ->
                    view?.let { view ->
                        view.showError(error)
                        view.showLoading(false, true)
                    }
                })
        )
    }

    /**
     * With catalogId=5 and purchaseId=9 only catalog_id=5 is sent. With both ids at zero the
     * request goes out with no id.
     */
    fun getFilterVariants() {
        if (filterVariants != null) return
        val params = hashMapOf<String, String>()
        if (catalogId != 0) params["catalog_id"] = catalogId.toString()
        else if (purchaseId != 0) params["purchase_id"] = purchaseId.toString()
        // The search text narrows the variants to those matching the current query.
        if (currentSearch.isNotEmpty()) params["Lots_search[find]"] = currentSearch
        addSubscription(
            interactor
                .getFilterVariants(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ response ->
                    if (response.code() == 200) {
                        // Non-200 responses are ignored, so the variants stay null and the next
                        // call retries.
                        filterVariants = response.body()!!
                    }
                }, { error ->
                    view?.let { view ->
                        view.showError(error)
                    }
                })
        )
    }

    /**
     * Mirrors getFilterVariants: it uses the same parameter choice and is cached by non-emptiness
     * instead of non-null.
     */
    fun getSortVariants() {
        if (sortingVariants.isNotEmpty()) return
        val params = hashMapOf<String, String>()
        if (catalogId != 0) params["catalog_id"] = catalogId.toString()
        else if (purchaseId != 0) params["purchase_id"] = purchaseId.toString()
        if (currentSearch.isNotEmpty()) params["Lots_search[find]"] = currentSearch
        addSubscription(
            interactor
                .getSortingVariants(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ response ->
                    if (response.code() == 200) {
                        sortingVariants = response.body()!!
                    }
                }, { error ->
                    view?.let { view ->
                        view.showError(error)
                    }
                })
        )
    }

    fun isEnd() = lotListPageEnd

    /**
     * lotListPageTemp is the last page already loaded, and the request asks for the one after it.
     * With fromStart=false and 2 the request is page=3. With fromStart=true the counter restarts,
     * so page=1 is requested and the lot count is refreshed first.
     */
    suspend fun getCatalog(
        showProgess: Boolean,
        fromStart: Boolean,
        lotListPageTemp: Int,
        lotList: MutableList<LotsListItem> = mutableListOf(),
        token: String
    ) {
        var lotListPage = lotListPageTemp
        if (fromStart) {
            lotListPage = 0
            getLotCount()
        }
        view?.showLoading(true, showProgess)

        // Pages requested from the server start at 1.
        lotListPage++
        val params = HashMap<String, String>()
        if (catalogId != 0) params["catalog_id"] = catalogId.toString()
        if (purchaseId != 0) params["purchase_id"] = purchaseId.toString()
        if (currentFilters.isNotEmpty())
            params.putAll(currentFilters)
        // Sorting is always sent, even when the value is "default".
        params["Lots_search[sort]"] = currentSorting
        if (currentSearch.isNotEmpty()) params["Lots_search[find]"] = currentSearch
        params["page"] = "$lotListPage"
        // Logs the full parameter map for each page request.
        Log.e(CatalogFragmentOld.TAG, "lotsy------a$params")

        var newList: List<LotsListItem> = mutableListOf()

        // adverts are loaded in parallel and put at the top of the list unless it already has them
        val advertLoading = CoroutineScope(Dispatchers.IO).async {
            // An advert header with an empty list counts as missing, so the fetch is tried again
            // on the next page.
            if (lotList.getOrNull(0) is LotAdvert && (lotList.getOrNull(0) as LotAdvert).list.isNotEmpty()) return@async
            // Type 10 selects the advert list path. getAdvert returns an empty list on failure, so
            // this job does not throw.
            val advertList = getAdvert(10, token)
            // The list is mutated on the main thread, the same thread where the subscribers below
            // read it.
            withContext(Dispatchers.Main) {
                lotList.add(0, LotAdvert(advertList))
            }
        }

        // Any non-zero catalog or purchase id uses getLots. Otherwise the request goes through
        // searchLots, optionally narrowed by category.
        if (purchaseId != 0 || catalogId != 0) {
            addSubscription(
                interactor
                    .getLots(params)
                    .subscribeOn(presenterConfiguration.backgroungThread)
                    .observeOn(presenterConfiguration.mainThread)
                    .subscribe({ response ->
                        view?.let { view ->
                            if (response.code() == 200) {
                                // A coroutine is launched because advertLoading.await() is a
                                // suspend call and the Rx callback is not.
                                CoroutineScope(Dispatchers.Main).launch {
                                    Log.e(
                                        TAG,
                                        "X-Pagination-Page-Count: " + (response.headers().get("X-Pagination-Page-Count"))
                                    )
                                    // The page number is taken from the response header, replacing
                                    // the locally incremented value.
                                    lotListPage =
                                        Integer.decode(response.headers().get("X-Pagination-Current-Page")!!)
                                    // For example, current page 3 with page count 3 marks the end,
                                    // and the view then receives -1 instead of a page number.
                                    lotListPageEnd =
                                        lotListPage == Integer.decode(response.headers().get("X-Pagination-Page-Count")!!)
                                    Log.e(CatalogFragmentOld.TAG, "lotsy------a")
                                    // union keeps lotList's order and appends only response items
                                    // not already present by equality, so duplicates across pages
                                    // are dropped.
                                    newList = lotList
                                        .union(response.body()!!).toMutableList()
                                    // Suspends until the advert job has finished before anything
                                    // is pushed to the view.
                                    advertLoading.await()
                                    Log.e(
                                        TAG,
                                        "lotListPage: $lotListPage"
                                    )
                                    // The third argument is false for catalog and purchase lists
                                    // and true for search results.
                                    view.setLots(newList, fromStart, false)
                                    // -1 tells the view there are no further pages to request.
                                    if (lotListPageEnd) view.lotListPage(-1)
                                    else view.lotListPage(lotListPage)
                                    view.showLoading(false, showProgess)
                                }
                            } else {
                                // For non-200 responses, loading is hidden and the HTTP status
                                // message is shown as a toast.
                                Log.e(TAG, "onError: $response")
                                view.showLoading(false, showProgess)
                                view.showToast(response.message())
                            }
                        }
                    }, { error ->
                        view?.let { view ->
                            view.showLoading(false, showProgess)
                            view.showError(error)
                        }
                    })
            )
        } else {
            // Category only applies to the search endpoint.
            if (categoryId != 0) params["Lots_search[category]"] = "$categoryId"
            addSubscription(
                interactor
                    .searchLots(params)
                    .subscribeOn(presenterConfiguration.backgroungThread)
                    .observeOn(presenterConfiguration.mainThread)
                    .subscribe({ response ->
                        view?.let { view ->
                            if (response.code() == 200) {
                                Log.e(
                                    TAG,
                                    "X-Pagination-Page-Count: " + (response.headers().get("X-Pagination-Page-Count"))
                                )
                                // Same header handling as the catalog branch. A missing header
                                // makes the !! throw inside the subscriber.
                                lotListPage =
                                    Integer.decode(response.headers().get("X-Pagination-Current-Page")!!)
                                lotListPageEnd =
                                    lotListPage == Integer.decode(response.headers().get("X-Pagination-Page-Count")!!)
                                // A search result list carries one LotSearch item with the query
                                // (after the adverts when they came in first), added once per fresh
                                // list.
                                if (lotList.none { it is LotSearch }) {
                                    lotList.add(LotSearch(currentSearch))
                                    Log.e(CatalogFragmentOld.TAG, "lotsy------b")
                                }
                                val list: MutableList<LotsListItem> = ArrayList()
                                // The advert job is not awaited in this branch, so the merged list
                                // contains whatever lotList holds at this moment.
                                view.setLots(lotList.union(response.body()!!).toMutableList(), fromStart, true)
                                if (lotListPageEnd) view.lotListPage(-1)
                                else view.lotListPage(lotListPage)
                                view.showLoading(false, showProgess)
                                // The count is refreshed after every search page, not only after
                                // the first one.
                                getLotCount()
                            } else {
                                Log.e(TAG, "onError: $response")
                                view.showLoading(false, showProgess)
                                view.showToast(response.message())
                            }
                        }
                    }, { error ->
                        view?.let { view ->
                            view.showLoading(false, showProgess)
                            view.showError(error)
                        }
                    })
            )
        }
    }

    /**
     * A client is built with the given token on every call, and the request runs on the IO
     * dispatcher. Any exception is logged under the request path and turned into an empty list.
     */
    private suspend fun getAdvert(type: Int, token: String): List<Advert> {
        return try {
            val advert = withContext(Dispatchers.IO) {
                val service = NewApiClient.getClient(token)
                    .create(NewApiService::class.java)
                service.getAdvertList(
                    "v2/advert/$type/list"
                )
            }
            advert
        } catch (e: Exception) {
            Log.e("v2/advert/$type/list", e.message.toString())
            mutableListOf()
        }
    }

    suspend fun postAdvertShown(advertId: Int, token: String) {
        try {
            throw Exception("This response blocked for some time")
        } catch (e: Exception) {
            Log.e("v2/advert/$advertId/view", e.message.toString())
        }
    }

    /**
     * Navigation is delegated to the router without checking the URL.
     */
    fun openBanner(url: String) {
        router.openBanner(url)
    }

    /**
     * Uses the same ids, filters and search as getCatalog, but sends no sort, page or category.
     * Errors are dropped, so a failed request leaves the displayed count unchanged.
     */
    fun getLotCount() {
        val params = HashMap<String, String>()
        if (catalogId != 0) params["catalog_id"] = catalogId.toString()
        if (purchaseId != 0) params["purchase_id"] = purchaseId.toString()
        if (currentFilters.isNotEmpty())
            params.putAll(currentFilters)
        if (currentSearch.isNotEmpty()) params["Lots_search[find]"] = currentSearch
        addSubscription(
            interactor
                .getLotsCount(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ count ->
                    view?.let { view ->
                        view.setLotsCount(count)
                    }
                }, { error ->
                })
        )
    }

    /**
     * The filter map is handed to the view typed as HashMap<String, String?>; it is the same map
     * instance, not a copy.
     */
    fun openFilters() {
        if (this.filterVariants != null) view?.openFilters(
            this.filterVariants!!,
            currentFilters as HashMap<String, String?>,
            sortingVariants,
            currentSorting
        )
    }

    /**
     * Does nothing until getSortVariants has loaded at least one variant.
     */
    fun openSort() {
        if (sortingVariants.isNotEmpty()) view?.openSort(sortingVariants, currentSorting)
    }

    fun openLot(lotId: Int) {
        router.openLot(lotId)
    }

    /**
     * Without an API key the user is sent to login and no request is made. On success the response
     * value is not read; the view shows success and refreshes user data.
     */
    fun ordersCreate(params: Map<String, @JvmSuppressWildcards RequestBody>) {
        if (preferencesManager.apiKey.isEmpty())
            router.loginScreen()
        else addSubscription(
            lotsInteractor
                .ordersCreate(params)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({
                    view?.let { view ->
                        view.showSuccess()
                        view.updateUserData()
                    }
                }, { error ->
                    view?.let { view ->
                        view.showError(error)
                    }
                })
        )
    }

    /**
     * The response body is read as text and passed to the view with the lot id. Errors are
     * swallowed.
     */
    fun setLike(lotId: Int) {
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }
        addSubscription(
            lotsInteractor
                .getLotsLike(lotId)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
                .subscribe({ data ->
                    view?.setLike(lotId, data.string())
                }, {

                })
        )
    }

    /**
     * Schedulers are taken directly from RxJava here rather than from presenterConfiguration. The
     * view receives a fresh mutable copy of the tags, while likeTagsList keeps the received list.
     */
    fun getLikeTags(likeId: Int, showlike: Boolean) {
        // сначала получаем все теги
        addSubscription(
            likesInteractor
                .getLikesTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.let { view ->
                        if (response.code() == 200) {
                            likeTagsList = response.body()!!
                            val list = mutableListOf<LikeTag>()
                            list.addAll(likeTagsList)
                            view.openLikeTags(list, likeId, showlike)
                        } else {
                            Log.e(LikesFragment.TAG, "onError: $response")
                            view.showResponseError(response)
                        }
                    }
                }, { error ->
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: ${error.message}")
                        view.showError(error)
                    }
                })
        )
    }

    /**
     * Attaches likeId to the tag named tagName. On 200 a confirmation toast quoting the tag name
     * is shown, otherwise the response error is shown.
     */
    fun setLikeTagName(likeId: Int, tagName: String) {
        addSubscription(
            likesInteractor
                .setLikeTagName(likeId, tagName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.let { view ->
                        if (response.code() == 200) {
                            view.showToast("Добавлено в список \"$tagName\"")
                        } else {
                            Log.e(LikesFragment.TAG, "onError: $response")
                            view.showResponseError(response)
                        }
                    }
                }, { error ->
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: ${error.message}")
                        view.showError(error)
                    }
                })
        )
    }

    /**
     * The new sorting is stored before the reload, because getCatalog reads currentSorting when it
     * builds the parameters.
     */
    fun setSorting(currentSorting: String, sortingName: String) {
        this.currentSorting = currentSorting
        this.currentSortingName = sortingName
        view?.let { view ->
            view.setSorting(sortingName)
            view.loadCatalog(true, true)
        }
    }

    /**
     * The maps are replaced with new instances, so any reference taken earlier, such as the map
     * passed in openFilters, keeps its old contents. Sorting returns to "default" and the view
     * shows defaultSortingName.
     */
    fun clearFilters() {
        currentFilters = hashMapOf()
        currentFiltersNames = hashMapOf()
        currentSorting = "default"
        view?.let { view ->
            view.setFiltersCount()
            view.setSorting(defaultSortingName)
            view.loadCatalog(true, true)
        }
    }

    /**
     * Expects the caller to have already updated currentFilters. It only refreshes the filter
     * count and reloads from the first page.
     */
    fun setFilters() {
        view?.let { view ->
            view.setFiltersCount()
            view.loadCatalog(true, true)
        }
    }

    companion object {
        /**
         * Inside a companion object, javaClass is the companion's own class, so the tag is that
         * class's simple name.
         */
        private val TAG: String = javaClass.simpleName
    }
}
