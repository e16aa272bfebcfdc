/*
 * Builds and drives the main catalog screen. getMainPage fetches a MainPageModel through Rx. On a
 * 200 response it starts a main-thread coroutine that fills mainPageModel with one flat list of
 * rows (banners, announcements, categories, top sales, a purchases pager, comments and news),
 * prefetches images with Picasso, hands the list to the view and then asks for the barcode.
 * mainPageModel and mainPageJob are the state shared across calls: a non-empty model is shown
 * again instead of being rebuilt, and a build that is still active makes a repeated response do
 * nothing. The other methods load announcements, news and like tags into fields and preferences,
 * send likes and orders, and pass navigation to the router, and every Rx chain here is handed to
 * addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.AnnouncementsInteractor
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor
import ru.valbelia.spclub.mvp.interactors.LikesInteractor
import ru.valbelia.spclub.mvp.interactors.LotsInteractor
import ru.valbelia.spclub.mvp.interactors.MainPageInteractor
import ru.valbelia.spclub.mvp.interactors.NewsAllInteractor
import ru.valbelia.spclub.mvp.interactors.StoreInteractor
import ru.valbelia.spclub.mvp.routers.MainPageRouter
import ru.valbelia.spclub.mvp.views.MainPageView
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.BannerItem
import ru.valbelia.spclub.network.model.BannerLargeItem
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.LotLikeResponse
import ru.valbelia.spclub.network.model.MainPageListItem
import ru.valbelia.spclub.network.model.MainPageModel
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.network.model.PurchasePagerItem
import ru.valbelia.spclub.network.model.SectionHeaderItem
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.ui.adapters.SlidePagerItem
import ru.valbelia.spclub.ui.fragments.LikesFragment

/**
 * Most network work goes through the injected interactors on the schedulers from
 * presenterConfiguration. getAdvert and postAdvertShown call NewApiClient directly instead, and
 * the like-tag methods use the Rx schedulers directly.
 */
class MainPagePresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: CatalogInteractor,
    private val mainPageInteractor: MainPageInteractor,
    private val lotsInteractor: LotsInteractor,
    private val commentsInteractor: CommentsInteractor,
    private val likesInteractor: LikesInteractor,
    private val announcementsInteractor: AnnouncementsInteractor,
    private val newsInteractor: NewsAllInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager,
    private val storeInteractor: StoreInteractor
) : BasePresenter<MainPageView, MainPageRouter>() {

    companion object {
        /**
         * Log tag taken from the class's simple name, used by getBarcode and the lifecycle logs.
         */
        private val TAG = MainPagePresenter::class.java.simpleName
    }

    /**
     * Replaced as a whole on each successful getLikeTags response.
     */
    var likeTagsList: List<LikeTag> = ArrayList()
    /**
     * Rows of the main page in display order. The build coroutine in getMainPage appends to it,
     * and setPageModel replaces its contents. Once it is non-empty, getMainPage shows it as it is
     * and does not rebuild it.
     */
    var mainPageModel: MutableList<MainPageListItem> = ArrayList()

    /**
     * Holds the coroutine that builds mainPageModel. getMainPage checks isActive to skip
     * overlapping builds, and onDestroy cancels it.
     */
    private var mainPageJob: Job? = null

    //карусель объявлений
    var currentAnnouncements: MutableList<Announcement>? = ArrayList()

    //лента новостей
    var currentNews: MutableList<News>? = ArrayList()

    /**
     * Clears and refills the existing list rather than assigning a new one, so anything holding
     * the mainPageModel reference sees the new rows.
     */
    fun setPageModel(list: List<MainPageListItem>) {
        mainPageModel.clear()
        mainPageModel.addAll(list)
    }

    /**
     * Returns an empty list when no view is attached or when the request throws, so callers never
     * need to handle an error. The path is built from the type: type 41 becomes
     * "v2/advert/41/list", and that path is also the log tag for the failure. The request runs on
     * Dispatchers.IO.
     */
    suspend fun getAdvert(type: Int, token: String): List<Advert> {
        if (view == null) {
            return arrayListOf()
        }
        return try {
            withContext(Dispatchers.IO) {
                NewApiClient.getClient(token).create(NewApiService::class.java).getAdvertList("v2/advert/$type/list")
            }
        } catch (e: Exception) {
            Log.e("v2/advert/$type/list", e.message.toString())
            arrayListOf()
        }
    }

    /**
     * Shows the loading indicator and subscribes, then returns without waiting for the result. All
     * further work happens in the Rx callbacks on presenterConfiguration.mainThread, using the
     * view captured at the start.
     */
    suspend fun getMainPage(token: String) {
        val view = this.view ?: return

        view.showLoading(true, true)
        mainPageInteractor.getMainPage()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe (
                    { result: Response<MainPageModel> ->
                        // A build still in progress shows the page itself when it finishes.
                        if (mainPageJob?.isActive == true) return@subscribe
                        // A model that is already built wins over the fresh response: it is shown
                        // again and result is not read.
                        if (mainPageModel.isNotEmpty())
                            view.setMainPage(mainPageModel)
                        else when (result.code()) {
                            // Only a 200 response with a non-null body starts a build.
                            200 -> {
                                val catalog = result.body()

                                if (catalog != null) {
                                    // The build runs in a new Main-dispatcher coroutine. Keeping
                                    // the Job lets a later response see that a build is still
                                    // running and lets onDestroy cancel it.
                                    mainPageJob = CoroutineScope(Dispatchers.Main).launch {

                                        for (i in catalog.categoryList) {
                                            // fetch() only warms Picasso's cache for the category
                                            // images, so later loads into views can come from the
                                            // cache.
                                            Picasso.get().load(i.productcatImg).fetch()
                                        }
                                        // The large banner goes in at index 0 and is awaited
                                        // before anything else is added. add(1, …) then needs one
                                        // element to exist already, which the awaited banner
                                        // provides, so the rows start [large banner, header,
                                        // announcements…].
                                        val bannerLargeLoading = async(Dispatchers.IO) {
                                            mainPageModel.add(0, BannerLargeItem(getAdvert(41, token)))
                                        }
                                        bannerLargeLoading.await()
                                        mainPageModel.add(1, SectionHeaderItem("Анонсы"))
                                        mainPageModel.addAll(catalog.announceList)
                                        // Awaiting here keeps the banner between the announcements
                                        // and the categories. Without it, the category rows could
                                        // land before the banner.
                                        val bannerLoading = async(Dispatchers.IO) {
                                            mainPageModel.add(BannerItem(getAdvert(10, token)))
                                        }
                                        bannerLoading.await()
                                        mainPageModel.addAll(catalog.categoryList)
                                        // Each later block gets its own header row, so the
                                        // resulting order is popular lots, purchases, last
                                        // comments, news.
                                        mainPageModel.add(SectionHeaderItem("Популярное"))
                                        mainPageModel.addAll(catalog.lotTopSaleList)
                                        for (i in catalog.lotTopSaleList)
                                            Picasso.get().load(i.lot.mainImg).fetch()
                                        mainPageModel.add(SectionHeaderItem("Закупки"))
                                        // The three purchase lists are wrapped into one pager row.
                                        // Thumbnails are then prefetched for the open and closed
                                        // lists only, not for the fast list.
                                        mainPageModel.add(
                                            PurchasePagerItem(
                                                catalog.purchaseOpenList,
                                                catalog.purchaseCloseList,
                                                catalog.purchaseFastList
                                            )
                                        )
                                        for (i in catalog.purchaseOpenList)
                                            Picasso.get().load(i.purchaseImgThumbnail).fetch()
                                        for (i in catalog.purchaseCloseList)
                                            Picasso.get().load(i.purchaseImgThumbnail).fetch()

                                        mainPageModel.add(SectionHeaderItem("Последние комментарии"))
                                        mainPageModel.addAll(catalog.commentLastList)
                                        mainPageModel.add(SectionHeaderItem("Новости"))
                                        mainPageModel.addAll(catalog.newsList)

                                        // The finished list is passed to the view and loading is
                                        // hidden. Only after that does the barcode request start
                                        // in the background, so it never delays the page.
                                        view?.setMainPage(mainPageModel)
                                        view.showLoading(false, true)

                                        // получаем список штрихкодов в фоне
                                        getBarcode()
                                    }
                                }
                            }
                            else -> {
                                // A non-200 response goes to showResponseError whole, so the view can
                                // read its code and body.
                                view.showResponseError(result)
                                view.showLoading(false, true)
                            }
                        }
                    },
                    {
                        // A failed stream shows the error and hides loading.
                        view.showError(it)
                        view.showLoading(false, true)
                    }
                )
            .also { addSubscription(it) }
    }

    /**
     * The view gets a barcode only when the request succeeds, the barcode is not 0L and the stored
     * user has waitDeliverCount above zero. For example, with a non-zero barcode and
     * waitDeliverCount 2, addBarcode receives the body, 2 and the username. Failures are only
     * logged.
     */
    private fun getBarcode()
    {
        storeInteractor.getBarcodeIssurance()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                { result: Response<Barcode> ->

                    when (result.isSuccessful) {
                        true -> {
                            if (result.body()?.barcode!=0L) {
                                val self = preferencesManager.userSelf
                                // With no stored user the count is 0, so nothing is shown. The
                                // username otherwise falls back to "".
                                val waitDeliverCount = if (self != null) self.waitDeliverCount else 0
                                if (waitDeliverCount > 0) {
                                    val view = this.view

                                    view?.addBarcode(result.body()!!, waitDeliverCount, self?.username ?: "")
                                }
                            }

                        }
                        false -> {
                            // Unsuccessful responses are only logged and the view is left
                            // unchanged.
                            Log.e(TAG, result.message())
                        }
                    }
                },
                { error: Throwable ->
                    Log.e(TAG, error.message.toString())
                }

            )
            .also { addSubscription(it) }

    }

    /**
     *  Получает список анонсов
     *
     */
    fun getAnnouncements() {

        // Nothing is requested without an attached view. The view captured here is the one used by
        // both callbacks.
        val view = this.view
        if (view == null) {
            return
        }

        announcementsInteractor.getAnnouncements()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                { result:Response<List<Announcement>> ->
                    if (currentAnnouncements != null) {
                        // Setting currentAnnouncements to null makes the success callback ignore
                        // responses entirely.
                        when (result.code()) {
                            200 -> {
                                // Clearing and refilling keeps the same list instance, and the
                                // result is then persisted to preferences. Any other code, and any
                                // stream error, stores an empty list instead and shows a toast.
                                currentAnnouncements?.clear()
                                currentAnnouncements?.addAll(result.body()!!)

                                /*  Сохраняем в префы новые данные  */
                                preferencesManager.announceList = currentAnnouncements!!

                                val i:Int = currentAnnouncements?.size!!

                                // Loading is hidden on success as well as on failure.
                                view.showLoading(false, true)
                            }       // end of 200
                            else -> {
                                if (view == null) {
                                    return@subscribe
                                }
                                view.showLoading(false, true)
                                view.showToast("Данных нет, Проверьте интернет")
                                // сохраняем в префы ПУСТОЙ список (это ошибка)
                                preferencesManager.announceList = arrayListOf()
                            }
                        }       // end of when status code
                    }     // end if check list == null
                },
                {

                    // A stream error is handled like a non-200 code: loading is hidden, a toast is
                    // shown and an empty list is saved.
                    if (view == null) {
                        return@subscribe
                    }

                    view.showLoading(false, true)
                    view.showToast("Данных нет, Проверьте интернет")
                    // сохраняем в префы ПУСТОЙ список (это ошибка)
                    preferencesManager.announceList = arrayListOf()

                }
            )
            .also { addSubscription(it) }
    }

    /**
     * Переход к анонсу
     * @param announceId
     */
    fun openAnnounce(announceId: Int) {
        router.openAnnounce(announceId)
    }

    fun openAnnounces() {
        // The stored push-search flag and the last search are reset before the announcements list
        // opens.
        preferencesManager.setPushSearch(false);
        preferencesManager.setLastSearch(null);

        router.openAnnounces()
    }

    fun openBanner(url: String) {
        router.openBanner(url)
    }

    fun openCategory(categoryId: Int) {
        router.openCategory(categoryId)
    }

    fun openLot(lotId: Int) {
        router.openLot(lotId)
    }

    /**
     * Without an API key the user is sent to the login screen and nothing is sent.
     */
    fun ordersCreate(params: Map<String, RequestBody>) {

        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }

        lotsInteractor.ordersCreate(params)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                {
                    val view = this.view ?: return@subscribe
                    // On success the view confirms the order and is asked to refresh the user
                    // data. Errors go to showErrorNetwork.
                    view.showSuccess()
                    view.updateUserData()
                },
                { error -> this.view?.showErrorNetwork(error) }
            )
            .also { addSubscription(it) }


    }

    fun openPurchase(purchaseId: Int) {
        router.openPurchase(purchaseId)
    }

    /**
     * Unlike getAnnouncements, this reads the view inside the callbacks and leaves the loading
     * indicator untouched on success.
     */
    fun getNews() {

        newsInteractor.getNews()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                { result: Response<List<News>> ->
                    if (currentNews != null) {
                        val view = this.view
                        if (view == null) {
                            return@subscribe
                        }
                        when (result.code()) {
                            200 -> {
                                // Replaces the list contents in place and saves them with
                                // setNewsList. The log then prints the saved size next to the
                                // in-memory size, for example "getNews=5/5".
                                currentNews?.clear()
                                currentNews?.addAll(result.body()!!)

                                /*  Сохраняем в префы новые данные  */
                                preferencesManager.setNewsList(currentNews)
                                Log.w(
                                    "NewsPagingRA",
                                    "getNews=" + preferencesManager.getNewsList()?.size + "/" + currentNews?.size
                                )
                            }

                            else -> {
                                // Non-200 codes hide loading and show a toast, but the saved news
                                // list is kept.
                                view.showLoading(false, true)
                                view.showToast("Данных нет, Проверьте интернет")
                            }
                        } // end of when status code
                    } // end if check list == null
                },
                {
                    // Stream errors get the same toast, and the saved news is likewise left
                    // unchanged.
                    val view2 = this.view
                    if (view2 == null) {
                        return@subscribe
                    }
                    view2.showLoading(false, true)
                    view2.showToast("Данных нет, Проверьте интернет")
                }
            )
            .also { addSubscription(it) }
    }

    fun openNews(newsId: Int) {
        router.openNews(newsId)
    }

    fun openNews() {
        // Resets the same search preferences as openAnnounces before opening the news list.
        preferencesManager.setPushSearch(false);
        preferencesManager.setLastSearch(null);

        router.openNews()
    }

    fun openSlideShow(currentPosition: Int, items: List<SlidePagerItem>) {
        // currentPosition must be a valid index into items, or the lookup throws before the router
        // is called.
        router.openSlideShow(items[currentPosition], items)

    }

    fun setLike(lotId: Int) {

        // Same login guard as ordersCreate: without an API key nothing is sent.
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }

        lotsInteractor.getLotsLike(lotId)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({ body: ResponseBody ->
                view?.setLike(lotId, body.string())
            },
            { error ->
                view?.showErrorNetwork(error)
            }).also { addSubscription(it) }
    }

    suspend fun postAdvertShown(advertId: Int) {
        try {
            throw Exception("This response blocked for some time")
            withContext(Dispatchers.IO) {
                NewApiClient.getClient(preferencesManager.apiKey).create(NewApiService::class.java).postAdvertView("v2/advert/$advertId/view")
            }
        } catch (e: Exception) {
            Log.e("v2/advert/$advertId/view", e.message.toString())
        }
    }

    /*
     *  Лайк отзыва
     */
    fun setCommentLike(commentId: Int) {

        // Requires an API key and otherwise opens login. The view is told true when the response's
        // datestamp is null, and false otherwise.
        if (preferencesManager.apiKey.isEmpty()) {
            router.loginScreen()
            return
        }

        commentsInteractor.setLike(commentId)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe(
                { result: LotLikeResponse -> view?.updateCommentsLike(commentId, result.datestamp == null) },
                { error -> view?.showErrorNetwork(error) }
            )
            .also { addSubscription(it) }
    }


    /*
     *  показывает диалог с тэгами лайков
     */
    fun getLikeTags(likeId: Int, showlike: Boolean) {

        // Uses Schedulers.io and AndroidSchedulers directly instead of presenterConfiguration. The
        // likeId and showlike arguments only pass through to openLikeTags.
        likesInteractor.getLikesTags()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->

                    val view = this.view
                    if (view == null) {
                        return@subscribe
                    }

                    when (result.code()) {
                        200 -> {

                            // The field keeps the server list, and the view gets a separate copy,
                            // so changes the view makes do not reach likeTagsList.
                            likeTagsList = result.body()!!
                            var list: MutableList<LikeTag> = ArrayList()


                            list.addAll(likeTagsList)
                            view!!.openLikeTags(list, likeId, showlike)
                        }
                        else -> {
                            // Failures are logged under LikesFragment's tag, and the whole
                            // response goes to showResponseError.
                            Log.e(LikesFragment.TAG, "onError: $result")
                            view!!.showResponseError(result)
                        }
                    }
                },
                { error ->
                    val view = this.view

                    if (view == null) {
                        return@subscribe
                    }

                    Log.e(LikesFragment.TAG, "onError: ${error.message}")
                    view!!.showErrorNetwork(error)

                }
            )
            .also { addSubscription(it) }
    }

    /**
     * Assigns the named tag to the like. Success shows a snackbar with the tag name, non-200 codes
     * go to showResponseError and stream errors go to showError.
     */
    fun setLikeTagName(likeId: Int, tagName: String) {

        likesInteractor.setLikeTagName(likeId, tagName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->

                    val view = this.view
                    if (view == null) {
                        return@subscribe
                    }

                    when (result.code()) {
                        200 -> {
                            view!!.showSnackbar("Добавлено в список \"$tagName\"")
                        }
                        else -> {
                            Log.e(LikesFragment.TAG, "onError: $result")
                            view!!.showResponseError(result)
                        }
                    }
                },
                { error ->
                    val view = this.view

                    if (view == null) {
                        return@subscribe
                    }
                    Log.e(LikesFragment.TAG, "onError: ${error.message}")
                    view!!.showError(error)
                }
            )
            .also { addSubscription(it) }
    }


    override fun onCreate() {
        super.onCreate()
        // Logs creation after the base setup.
        Log.e(TAG, "onCreate()")
    }

    override fun onDestroy() {
        // Any running page build is cancelled before the base teardown, so its coroutine stops
        // adding rows and calling the view.
        mainPageJob?.cancel()
        super.onDestroy()
        Log.e(TAG, "onDestroy()")
    }

}
