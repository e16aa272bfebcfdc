/*
 * Drives the categories screen by loading categories through the interactor with RxJava on the
 * configured background thread and sending either the list or the error to the view on the main
 * thread, switching its loading indicator on and off. Adverts are loaded separately with
 * coroutines: loadAdvert fetches a list on the IO dispatcher, wraps it in one LotAdvert item and
 * passes it to the view on Dispatchers.Main. The Rx subscription is passed to addSubscription, and
 * every view call is null-safe because the view may be detached.
 */
package ru.valbelia.spclub.mvp.presenters

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.CategoriesInteractor
import ru.valbelia.spclub.mvp.routers.CategoriesRouter
import ru.valbelia.spclub.mvp.views.CategoriesView
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.LotAdvert
import ru.valbelia.spclub.network.model.LotsListItem

class CategoriesPresenter @Inject constructor(
    private val interactor: CategoriesInteractor,
    private val presenterConfiguration: PresenterConfiguration
) : BasePresenter<CategoriesView, CategoriesRouter>() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    fun getCategories(showProgress: Boolean) {
        // The same showProgress flag is passed to both showLoading calls, so the indicator is
        // switched on and off with one setting.
        view?.showLoading(true, showProgress)

        val disposable = interactor.getCategories()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe ({

                // Runs only if a view is still attached when the result arrives, and sets the list
                // before turning loading off.
                view?.also {
                    view -> run{
                view?.setCategories(it)
                view?.showLoading(false, showProgress)
                }
            }}, {
                // On failure the Throwable goes to showErrorNetwork, and loading is turned off
                // here too so the indicator does not stay on after an error.
                view?.also {
                    view -> run{
                view?.showErrorNetwork(it)
                view?.showLoading(false, showProgress)
                    }
                }
            }
        )

        addSubscription(disposable)
    }

    suspend fun loadAdvert(
        token: String?
    ) {
        // getAdvert catches its own exceptions, so a failed request gives an empty list here
        // rather than an exception.
        val res_advert_list = getAdvert(10, token ?: "")
        var lotsListItems = arrayListOf<LotsListItem>()
        // The whole advert list becomes a single LotAdvert entry, so the view always gets a
        // one-item list, even when no adverts came back.
        lotsListItems.add(LotAdvert(res_advert_list))

        withContext(Dispatchers.Main) {
            view?.setAdvert(lotsListItems)
        }
    }
    private suspend fun getAdvert(type: Int,
                                  token: String): List<Advert> {
        return try {
            // Type is put into the request path, so 10 gives v2/advert/10/list, and the call runs
            // on Dispatchers.IO with a client built from the token.
            withContext(Dispatchers.IO){NewApiClient.getClient(token).create(NewApiService::class.java).getAdvertList("v2/advert/$type/list")}
        } catch (ex: Exception) {
            // Any exception is logged with the request path as tag and turned into an empty list.
            Log.e("v2/advert/$type/list", ex.message.toString())
            return arrayListOf()
        }
    }

    fun openBanner(url: String) {
        router.openBanner(url)
    }

    suspend fun postAdvertShown(
        advertId: Int,
        token: String
    ) {
        // Reporting advert views is disabled: the request below is never reached
        try {
            throw Exception("This response blocked for some time")
            withContext(Dispatchers.IO){NewApiClient.getClient(token).create(NewApiService::class.java).postAdvertView("v2/advert/$advertId/view")}
        } catch (ex: Exception) {
            Log.e("v2/advert/$advertId/view", ex.message.toString())
            return
        }
    }
}
