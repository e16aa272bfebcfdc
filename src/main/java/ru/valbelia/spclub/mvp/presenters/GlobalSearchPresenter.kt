package ru.valbelia.spclub.mvp.presenters

import javax.inject.Inject
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.SearchInteractor
import ru.valbelia.spclub.mvp.routers.GlobalSearchRouter
import ru.valbelia.spclub.mvp.views.GlobalSearchView
import ru.valbelia.spclub.network.model.Catalog

class GlobalSearchPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val interactor: SearchInteractor
): BasePresenter<GlobalSearchView, GlobalSearchRouter>() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    /**
     * Navigation goes through the router, and the presenter keeps no state about the chosen
     * catalog.
     */
    fun openCatalog(catalog: Catalog) {
        router.openCatalog(catalog)
    }

    fun loadHints(searchTerm: String) {

    }

}
