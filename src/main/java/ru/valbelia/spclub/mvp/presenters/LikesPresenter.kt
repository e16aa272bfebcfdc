/*
 * Presenter for a screen of liked lots that can be filtered by user-made like tags, with paging,
 * tag management (rename, delete, share) and order or like actions. Lots arrive page by page
 * through getGoods, where an RxJava request to likesInteractor runs beside a coroutine that loads
 * adverts, and both are merged into catalogList before it is handed to the view. The paging state
 * (pageNum, endList, curTag) is shared between the scroll, tab and tag handlers: each tag change
 * resets it to page 1 before calling getGoods. headerModel is filled by tagsShare and tagsForTabs
 * and pushed to the view through setTags. Actions that need an account first check the stored API
 * key and send the user to login when it is empty.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import com.google.android.material.tabs.TabLayout
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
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
import ru.valbelia.spclub.mvp.interactors.LikesInteractor
import ru.valbelia.spclub.mvp.interactors.LotsInteractor
import ru.valbelia.spclub.mvp.routers.LikesRouter
import ru.valbelia.spclub.mvp.views.LikesView
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.LikesPagerModel
import ru.valbelia.spclub.network.model.LotAdvert
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.fragments.LikesFragment

class LikesPresenter @Inject constructor(private val likesInteractor: LikesInteractor,
                                         private val lotsInteractor: LotsInteractor,
                                         private val presenterConfiguration: PresenterConfiguration,
                                         private val preferencesManager: PreferencesManager) : BasePresenter<LikesView, LikesRouter>() {

    /**
     * Read from the view once, on first use, and cached by lazy: if the view is null at that
     * moment, the token stays null for the life of the presenter.
     */
    internal val token: String? by lazy {
        view?.accessToken
    }

    /**
     * One-based page to request next; after each successful load it is overwritten with the page
     * number the server reports.
     */
    internal var pageNum = 1
    internal var endList = false
    /**
     * Like tag id used as a filter; 0 means all likes, and then no like_tag_id parameter is sent.
     */
    internal var curTag = 0
    /**
     * Lots shown so far across all loaded pages; it is replaced when page 1 arrives and appended
     * to for later pages.
     */
    var catalogList: MutableList<LotsListItem> = mutableListOf()
    var likeTagsList: List<LikeTag> = mutableListOf()
    /**
     * Shared header state (tabs, selected tag id, share info) that tagsShare and tagsForTabs fill
     * in before each setTags call.
     */
    private var headerModel: LikesPagerModel = LikesPagerModel()

    fun setGoods() {
        // Tab position 0 is passed whatever curTag is; the cached list is reused so returning to
        // the screen does not reload it.
        tagsShare(curTag, 0)
        if (catalogList.size > 0)
            view?.setLots(catalogList, curTag)
        else
            getGoods(true)
    }

    fun onTabSelected(tab: TabLayout.Tab) {
        // Tab 0 is the unfiltered list, so tab positions are offset by one against likeTagsList.
        // The early return ignores selecting the tag the header already shows.
        if (likeTagsList.isEmpty()) return
        val tagId = if (tab.position == 0) {
            0
        } else {
            // For example, tab position 2 maps to likeTagsList[1].
            likeTagsList[tab.position - 1].like_tag_id
        }
        if (tagId == headerModel.like_tag_id) return
        curTag = tagId
        pageNum = 1
        endList = false
        tagsShare(curTag, tab.position)
        getGoods(true)
    }

    fun onRecyclerViewScrolled(pastVisibleItems: Int, loading: Boolean) {
        // Loads the next page only when the last visible index is the last item's index, e.g.
        // index 19 of a 20-item list, and only if the server has not reported the final page and
        // no load is running.
        if (pastVisibleItems == catalogList.size - 1 && !endList && !loading) {
            pageNum += 1
            getGoods(true)
        }
    }

    fun setLike(lotId: Int) {
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }
        addSubscription(
                lotsInteractor.getLotsLike(lotId)
                        .subscribeOn(presenterConfiguration.backgroungThread)
                        .observeOn(presenterConfiguration.mainThread)
                        .subscribe({
                            // The raw response body is read as a string and passed to the view
                            // unparsed.
                            view?.setLike(lotId, it.string())
                        }, {
                            view?.showError(it)
                        })
        )
    }

    fun getLikeTags(likeId: Int, showlike: Boolean) {
        addSubscription(likesInteractor.getLikesTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.let { view ->
                        if (it.code() == 200) {
                            likeTagsList = it.body()!!
                            // The view gets its own list object, so it can change that list
                            // without touching likeTagsList.
                            val list: MutableList<LikeTag> = ArrayList()
                            list.addAll(likeTagsList)
                            view.openLikeTags(list, likeId, showlike)
                        } else {
                            Log.e(LikesFragment.TAG, "onError: $it")
                            view.showResponseError(it)
                        }
                    }
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showError(it)
                    }
                }))
    }

    fun deleteLikeTag(tagId: Int) {
        addSubscription(likesInteractor.deleteLikesTag(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // After a delete, tabs are reloaded with the unfiltered tab selected, and the
                    // filter and paging are reset so page 1 of all likes is loaded; the two
                    // requests run independently.
                    tagsForTabs()
                    curTag = 0
                    pageNum = 1
                    endList = false
                    getGoods(true)
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showErrorNetwork(it)
                    }
                }))
    }

    fun closeShareLikeTag(tagId: Int) {
        addSubscription(likesInteractor.closeShareLikesTag(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the tabs are refreshed, selecting tab 0; the list of lots stays as it
                    // is.
                    tagsForTabs()
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showErrorNetwork(it)
                    }
                }))
    }

    fun openShareLikeTag(tagId: Int) {
        addSubscription(likesInteractor.openShareLikesTag(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.openShareTagDialog(it, tagId)
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showErrorNetwork(it)
                    }
                }))
    }

    fun renameLikeTag(tagId: Int, tabId: Int, name: String) {
        addSubscription(likesInteractor.renameLikesTag(tagId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // tabId is the tab position, so the renamed tab stays selected once
                    // tagsForTabs maps it back to a tag id.
                    tagsForTabs(tabId)
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showErrorNetwork(it)
                    }
                }))
    }

    fun setLikeTagName(likeId: Int, tagName: String) {
        addSubscription(likesInteractor.setLikeTagName(likeId, tagName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.let { view ->
                        if (it.code() == 200) {
                            view.showSnackbar("Добавлено в список \"$tagName\"")
                        } else {
                            Log.e(LikesFragment.TAG, "onError: $it")
                            view.showResponseError(it)
                        }
                    }
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showError(it)
                    }
                }))
    }

    fun openBanner(url: String) {
        router.openBanner(url)
    }

    fun ordersCreate(params: Map<String, RequestBody>) {
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }
        addSubscription(
                lotsInteractor.ordersCreate(params)
                        .subscribeOn(presenterConfiguration.backgroungThread)
                        .observeOn(presenterConfiguration.mainThread)
                        .subscribe({
                            // On success the view shows a confirmation and then refreshes user
                            // data, in that order.
                            view?.let {
                                it.showSuccess()
                                it.updateUserData()
                            }
                        }, {
                            view?.showError(it)
                        })
        )
    }

    fun getGoods(showProgess: Boolean) {
        view?.showLoading(true, showProgess)

        val params = HashMap<String, String>()
        // For example, pageNum 2 with curTag 7 sends page=2 and like_tag_id=7; with curTag 0 only
        // page=2 is sent.
        params["page"] = pageNum.toString()
        if (curTag > 0)
            params["like_tag_id"] = curTag.toString()

        // Collects this page's items: the advert block is put at index 0 on the main thread and
        // the lots are appended after it, so each loaded page starts with its own advert block.
        val catalogListTemp: ArrayList<LotsListItem> = arrayListOf()
        // Adverts are loaded in parallel and put at the top of the page unless a non-empty advert block is already there
        val deferred = CoroutineScope(Dispatchers.IO).async {
            if (catalogListTemp.isEmpty() || catalogListTemp[0] !is LotAdvert || (catalogListTemp[0] is LotAdvert && (catalogListTemp[0] as LotAdvert).list.isEmpty())) {
                val adverts = getAdvert(10, token ?: "")
                withContext(Dispatchers.Main) {
                    catalogListTemp.add(0, LotAdvert(adverts))
                }
            }

        }
        addSubscription(likesInteractor.getLikes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.let { view ->
                        if (it.code() == 200) {
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.e(LikesFragment.TAG, "X-Pagination-Page-Count: " + it.headers().get("X-Pagination-Page-Count"))
                                // The current-page and page-count headers are read with !!, so a
                                // 200 reply without them throws inside this coroutine.
                                pageNum = Integer.decode(it.headers().get("X-Pagination-Current-Page")!!)
                                // For example, current page 3 and page count 3 set endList, which
                                // stops onRecyclerViewScrolled from asking for more.
                                endList = (pageNum == Integer.decode(it.headers().get("X-Pagination-Page-Count")!!))
                                try {
                                    for (i in 0 until it.body()!!.size) {
                                        // Items whose lot is null are skipped.
                                        it.body()!![i].lot?.let { catalogListTemp.add(it) }
                                    }
                                } catch (ex: Exception) {
                                    Log.e(LikesFragment.TAG, "onError: $it")
                                } finally {
                                    // Waiting here means the advert block is always in place
                                    // before the page is merged, even when reading the body
                                    // failed.
                                    deferred.await()
                                    if (pageNum == 1)
                                        // Page 1 replaces the list, which drops earlier pages and
                                        // the previous filter's results.
                                        catalogList = catalogListTemp
                                    else
                                        catalogList.addAll(catalogListTemp)

                                    view.showLoading(false, showProgess)
                                    view.setLots(catalogList, curTag)
                                }
                            }
                        } else {
                            Log.e(LikesFragment.TAG, "onError: $it")
                            // The non-200 Response is wrapped in an HttpException so it goes
                            // through the same network error display as failed requests.
                            view.showErrorNetwork(HttpException(it))
                            view.showLoading(false, showProgess)
                        }
                    }
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showErrorNetwork(it)
                        view.showLoading(false, pageNum == 1)
                    }
                    // Steps back after a failed load, so the next scroll asks for the same page
                    // again; e.g. a failed page 3 leaves pageNum at 2, and the next scroll sets it
                    // back to 3.
                    if (pageNum > 1) pageNum -= 1
                }))
    }

    suspend fun postAdvertShown(advertId: Int) {
        // Reporting of advert views is switched off: the request below is never reached
        try {
            throw Exception("This response blocked for some time")
            withContext(Dispatchers.IO) {
                NewApiClient.getClient(token)
                        .create(NewApiService::class.java)
                        .postAdvertView("v2/advert/$advertId/view")
            }
        } catch (e: Exception) {
            Log.e("v2/advert/$advertId/view", e.message.toString())
        }
    }

    /**
     * tagId is the tab to select: the default of 0 selects the unfiltered tab.
     */
    fun tagsForTabs(tagId: Int = 0) {
        addSubscription(likesInteractor.getLikesTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.let { view ->
                        if (it.code() == 200) {
                            likeTagsList = it.body()!!
                            // The tabs in the header are replaced with the freshly loaded list.
                            headerModel.tabs = likeTagsList
                            // The argument is a tab position (0 = all likes), as in onTabSelected.
                            headerModel.like_tag_id = if (tagId == 0) 0 else likeTagsList[tagId - 1].like_tag_id
                            // The view is given the tab position, not the tag id.
                            view.setTags(headerModel, tagId)
                        } else {
                            Log.e(LikesFragment.TAG, "onError: $it")
                            view.showErrorNetwork(HttpException(it))
                        }
                    }
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        view.showError(it)
                        // Hides the loading indicator here too, since this call can run while a
                        // page load is in progress.
                        view.showLoading(false, pageNum == 1)
                    }
                }))
    }

    fun tagsShare(tagId: Int, tabId: Int) {
        addSubscription(likesInteractor.getLikesTagShare(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.let { view ->
                        headerModel.tagShare = it
                        headerModel.like_tag_id = tagId
                        view.setTags(headerModel, tabId)
                    }
                }, {
                    view?.let { view ->
                        Log.e(LikesFragment.TAG, "onError: " + it.message)
                        // NoSuchElementException is logged but not shown to the user; any other
                        // error is shown.
                        if (it !is NoSuchElementException) {
                            view.showError(it)
                        }
                        // Hides the loading indicator on every failure.
                        view.showLoading(false, pageNum == 1)
                    }
                }))
    }

    /**
     * Any exception, network or parsing, is logged and turned into an empty list, so getGoods
     * always gets a list and still puts an advert block, possibly empty, at the top of the page.
     */
    internal suspend fun getAdvert(type: Int, token: String): List<Advert> {
        return try {
            withContext(Dispatchers.IO) {
                // A new client is built with the given token on every call; type becomes part of
                // the request path.
                return@withContext NewApiClient.getClient(token)
                        .create(NewApiService::class.java)
                        .getAdvertList("v2/advert/$type/list")
            }
        } catch (e: Exception) {
            Log.e("v2/advert/$type/list", e.message.toString())
            arrayListOf()
        }
    }
}
