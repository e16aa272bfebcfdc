/*
 * Defines the closed set of events the catalog screen can emit, so a `when` over CatalogEvents can
 * cover every case without an else branch. Events needing an answer carry a callback,
 * runBottomSheet or resultCallback, that the receiver calls instead of returning a value.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.events

import android.content.Context
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemCategory
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

sealed class CatalogEvents {
    data class VideoLongClickEvent(val index: Int, val page: Int, val context: Context) : CatalogEvents()
    /**
     * As a data class, equality also compares the lambda, so two clicks with the same index and
     * param but different runBottomSheet lambdas are not equal.
     */
    data class ParamClickEvent(val index: Int, val param: String, val runBottomSheet: (CatalogItemModel) -> Unit) : CatalogEvents()
    /**
     * Every filter defaults to null, so LoadLotsEvent(catalog = 5) is valid with only the catalog
     * id.
     */
    data class LoadLotsEvent(
        val catalog: Int,
        val inStock: Int? = null,
        val inLiked: Int? = null,
        val inOriginal: Int? = null,
        val inNew: Int? = null,
        val inHit: Int? = null,
        val inDisSale: Int? = null,
        val minPrice: Int? = null,
        val maxPrice: Int? = null,
        val find: Int? = null,
    ) : CatalogEvents()
    /**
     * Data objects are singletons whose toString is their own name, such as "LoadMore".
     */
    data object LoadMore : CatalogEvents()
    data object FilterEvent : CatalogEvents()
    data object SortEvent : CatalogEvents()
    data object SearchEvent : CatalogEvents()
    data object BackEvent : CatalogEvents()
    /**
     * The purchase outcome reaches the sender only through resultCallback's Boolean.
     */
    data class PurchaseEvent(val lotId: Int, val params: List<CatalogItemCategory>, val count: Int, val resultCallback: (Boolean) -> Unit) : CatalogEvents()
    data class LikeEvent(val lotId: Int, val isLiked: Boolean) : CatalogEvents()
    data class LotCLickEvent(val lotId: Int) : CatalogEvents()
    data class InitDataEvent(
        val title: String?,
        val catalog: Int,
        val purchase: Int
    ) : CatalogEvents()

    data object UpdateLotsEvent : CatalogEvents()

    /**
     * Events of the catalog screen's list itself: category choice, reload, paging, the video
     * preview progress and opening a lot.
     */
    data class SelectCategoryWithId(val catalogName: String?, val catalogId: Int) : CatalogEvents()
    data object LoadData : CatalogEvents()
    data object BackCallback : CatalogEvents()
    data object LoadNewPage : CatalogEvents()
    data class OnMakePlay(val index: Int) : CatalogEvents()
    data object OnClearPlay : CatalogEvents()
    data class OnMakePlayEnd(val index: Int) : CatalogEvents()
    data class OnOpenLot(val lotId: Int) : CatalogEvents()
    data object OnDeleteReason : CatalogEvents()
}
