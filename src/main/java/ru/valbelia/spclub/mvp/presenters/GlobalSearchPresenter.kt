/*
 * Provides global search. loadHints fetches hints for a term on an IO thread, turns them into list
 * items with MainActivityPresenter.fillHints, and passes those items to the view. openCatalog
 * hands a chosen catalog to the router.
 */
package ru.valbelia.spclub.mvp.presenters

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.SearchInteractor
import ru.valbelia.spclub.mvp.routers.GlobalSearchRouter
import ru.valbelia.spclub.mvp.views.GlobalSearchView
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.SearchHintItem

class GlobalSearchPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: SearchInteractor
): BasePresenter<GlobalSearchView, GlobalSearchRouter>() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    fun openCatalog(catalog: Catalog) {
        router.openCatalog(catalog)
    }

    /**
     * The same list is passed to fillHints on every loadHints call.
     */
    private val list: MutableList<SearchHintItem> = ArrayList()

    /** Lists the hints of searchTerm as MainActivityPresenter.getSearchHints does. */
    fun loadHints(searchTerm: String) {
        view?.showLoading(true, true)
        addSubscription(interactor.getSearchHints(searchTerm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { MainActivityPresenter.fillHints(list, it) }
            .subscribe({
                view?.showLoading(false, false)
                view?.setHintList(it)
            }, {
                // The loader is hidden on failure as well as on success, so it does not stay
                // visible after this request ends.
                view?.showLoading(false, false)
                view?.showError(it)
            }))
    }

}
