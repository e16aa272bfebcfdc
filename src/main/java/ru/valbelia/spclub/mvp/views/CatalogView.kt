/*
 * Callbacks for a catalog lot list: loading state, the catalog path, lot batches and their count,
 * likes, filter and sort dialogs, lot parameter selection, and error or success feedback.
 */
package ru.valbelia.spclub.mvp.views

import retrofit2.Response
import ru.valbelia.spclub.network.model.CatalogPath
import ru.valbelia.spclub.network.model.FilterVariants
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotsListItem
import ru.valbelia.spclub.network.model.SortingVariant
import ru.valbelia.spclub.network.model.ValueInt
import ru.valbelia.spclub.ui.base.BaseView

interface CatalogView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    /**
     * fromStart defaults to false. Defaults declared in this interface apply to calls made through
     * it, and overriding implementations cannot redeclare them.
     */
    fun loadCatalog(showProgess: Boolean, fromStart: Boolean = false)

    fun setCatalogPath(catalogPath: CatalogPath)

    /**
     * isSearch has no default and follows fromStart, so a call that omits fromStart must name
     * isSearch, for example setLots(list, isSearch = true).
     */
    fun setLots(catalogList: List<LotsListItem>, fromStart: Boolean = false, isSearch: Boolean)

    fun setFiltersCount()

    fun setLike(lotId: Int, response: String)

    fun setLotsCount(count: Int)

    /**
     * Values in currentFilters may be null, and currentSorting may be null too.
     */
    fun openFilters(
        filterVariants: FilterVariants,
        currentFilters: HashMap<String, String?>,
        sortingVariant: List<SortingVariant>,
        currentSorting: String?
    )

    fun openSort(sortingVariant: List<SortingVariant>, currentSorting: String?)

    fun openLikeTags(list: List<LikeTag>, likeId: Int, showlike: Boolean)

    /**
     * chosenProperty defaults to null when the caller passes none.
     */
    fun openLotParameters(currentLot: Lot, chosenProperty: ValueInt? = null)

    /**
     * Receives the whole Retrofit Response, of any body type, rather than a message string.
     */
    fun showResponseError(e: Response<*>)

    fun showSuccess()

    fun setSorting(sortingName: String?)

    fun updateUserData()

    fun lotListPage(lotListPage: Int)
}
