/*
 * Loads news for the list screen in three ways: a full list, a paged stream and a text search,
 * each pushed to the view between showLoading(true) and showLoading(false). The full load and the
 * search both clear currentNews and refill it, so whichever request finishes last decides what it
 * holds. The full load appends its items to preferencesManager.newsList, while the search replaces
 * preferencesManager.newsSearchList. Every subscription is handed to addSubscription.
 */
package ru.valbelia.spclub.mvp.presenters

import androidx.paging.PagingData
import androidx.paging.filter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.NewsAllInteractor
import ru.valbelia.spclub.mvp.interactors.NewsPagingInteractor
import ru.valbelia.spclub.mvp.interactors.NewsSearchInteractor
import ru.valbelia.spclub.mvp.routers.NewsRouter
import ru.valbelia.spclub.mvp.views.NewsAllView
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.preferences.PreferencesManager

class NewsAllPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: NewsAllInteractor,
    private val searchinteractor: NewsSearchInteractor,
    private val interactorPaging: NewsPagingInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) : BasePresenter<NewsAllView, NewsRouter>() {

    var currentNews: MutableList<News>? = ArrayList()
    var searchNews: List<News>? = ArrayList()
    var searchText: String? = null

    fun getNews() {
        view?.showLoading(true)
        val disposable: Disposable = interactor.getNews()
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                { newsResponse: Response<List<News>>? ->
                    if (view != null) {
                        // Only HTTP 200 counts as success, and its body is taken to be non-null;
                        // any other status shows the response message as a toast.
                        if (newsResponse!!.code() == 200) {
                            currentNews?.clear()
                            currentNews?.addAll(newsResponse.body()!!)
                            //Добавление новостей в префы
                            preferencesManager.newsList?.addAll(newsResponse.body()!!)
                            // An empty result skips setAllNews, so the view keeps whatever it
                            // showed before.
                            if (currentNews!!.isNotEmpty()) {
                                view?.setAllNews(currentNews!!)
                            }
                            view?.showLoading(false)
                        } else {
                            view?.showToast(newsResponse.message())
                            view?.showLoading(false)
                        }
                    }
                }
            ) { throwable: Throwable ->
                view?.showErrorNetwork(throwable)
                view?.showLoading(false)
            }
        addSubscription(disposable)
    }
    fun getPagingNews() {
        view?.showLoading(true)
        val disposable: Disposable = interactorPaging.getPagingNews()
            .map {
                // Null items are dropped from each PagingData before it reaches the view.
                it
                    .filter { data -> data != null }
            }
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                { pagingNewsResponse: PagingData<News>? ->
                    if (view != null) {
                        // Every emission replaces the view's data, and loading is hidden again on
                        // each one.
                        view?.setAllNews(pagingNewsResponse!!)
                        view?.showLoading(false)
                    }
                }
            ) { throwable: Throwable ->
                view?.showErrorNetwork(throwable)
                view?.showLoading(false)
            }
        addSubscription(disposable)
    }

    fun searchNews(find : String) {
        view?.showLoading(true)
        val disposable: Disposable = searchinteractor.searchNews(find)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                { newsResponse: Response<List<News>>? ->
                    if (view != null) {
                        if (newsResponse!!.code() == 200) {
                            currentNews?.clear()
                            currentNews?.addAll(newsResponse.body()!!)
                            // The search result replaces the stored search list instead of being
                            // appended.
                            preferencesManager.newsSearchList = newsResponse.body()!!
                            // Unlike getNews, the list is pushed even when empty, so a search with
                            // no hits clears the screen.
                            view?.setAllNews(currentNews!!)
                            view?.showLoading(false)
                        } else {
                            view?.showToast(newsResponse.message())
                            view?.showLoading(false)
                        }
                    }
                }
            ) { throwable: Throwable ->
                view?.showErrorNetwork(throwable)
                view?.showLoading(false)
            }
        addSubscription(disposable)
    }

    fun openNews(newsId: Int) {
        router.openNews(newsId)
    }

    fun openMainPage() {
        router.openMainPage()
    }
    fun onPiarClick(position: Int){

    }
}
