/*
 * Shows one news item and lets the reader toggle a subscription to a user. getNews saves the id as
 * the last opened news before the request, so it is stored even if loading fails, and keeps the
 * loaded item in currentNews. changeSubscription sends the user id, ignores success and turns any
 * error into a toast asking the user to log in.
 */
package ru.valbelia.spclub.mvp.presenters

import io.reactivex.disposables.Disposable
import java.util.HashMap
import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.NewsInteractor
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.NewsRouter
import ru.valbelia.spclub.mvp.views.NewsView
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.preferences.PreferencesManager

class NewsPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: NewsInteractor,
    private val userInteractor: UserInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) : BasePresenter<NewsView, NewsRouter>() {
    var currentNews: News? = null
    var user: User? = null
    fun getNews(newsId: Int) {
        //Добавление последней открытой новости
        preferencesManager.setLastNews(newsId)
        view?.showLoading(true)
        val disposable: Disposable = interactor.getNews(newsId)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                { news: News? ->
                    if (view != null) {
                        // currentNews is set only while a view is attached; a result that arrives
                        // with no view is dropped.
                        currentNews = news
                        view?.setNews(news!!)
                        view?.showLoading(false)
                    }
                }
            ) { throwable: Throwable ->
                view?.showErrorNetwork(throwable)
                view?.showLoading(false)
            }
        addSubscription(disposable)
    }

    fun changeSubscription(userId: Int) {
        // The request body is a single-entry form map; for example, userId 42 gives {"user_id":
        // "42"}.
        val map: MutableMap<String, String> = HashMap()
        map["user_id"] = userId.toString()
        // No loading indicator is shown for this call.
        val disposable: Disposable = userInteractor.changeSubscriptionToUser(map)
            .subscribeOn(presenterConfiguration.getBackgroungThread())
            .observeOn(presenterConfiguration.getMainThread())
            .subscribe(
                {  },
                {
                    // Every failure, including a network error, shows this same authorization
                    // message.
                    view?.showToast("Вам нужно авторизоваться для подписки на новости!")
                })
        addSubscription(disposable)
    }

    fun openUserProfile(user: User) {
        router.openUserProfile(user)
    }
}
