/*
 * Loads the full category list through the interactor on the configured schedulers and shows the
 * view only the entry whose main group id equals groupId. groupId is read when the result arrives,
 * so it must be set before then.
 */
package ru.valbelia.spclub.mvp.presenters

import javax.inject.Inject
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.interactors.CategoriesInteractor
import ru.valbelia.spclub.mvp.routers.CategoryRouter
import ru.valbelia.spclub.mvp.views.CategoryView
import ru.valbelia.spclub.network.model.Lot

class CategoryPresenter @Inject constructor(
    private val interactor: CategoriesInteractor,
    private val presenterConfiguration: PresenterConfiguration
) : BasePresenter<CategoryView, CategoryRouter>() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    var groupId: Int = 0

    private var catalogList: List<Lot> = arrayListOf()

    fun getCategories(showProgress: Boolean) {
        view?.showLoading(true, showProgress)

        val disposable = interactor.getCategories()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe ({

                view?.also {
                view ->
                    val catalogCategory = it.firstOrNull {
                        // firstOrNull picks the first match, and no match gives null, which is
                        // passed to setCategory as it is.
                        category -> category.productcatMaingroupId == groupId
                    }

                    view.setCategory(catalogCategory)
                    view.showLoading(false, showProgress)
                }

            }, {
                // Errors go to the view and loading is turned off with the same showProgress flag.
                view?.also {
                    view ->
                        view.showErrorNetwork(it)
                        view.showLoading(false, showProgress)
                }
            }
        )

        addSubscription(disposable)
    }
}
