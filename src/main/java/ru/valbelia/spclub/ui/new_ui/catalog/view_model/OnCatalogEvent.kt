/*
 * Routes each CatalogEvents case to paging, loading, navigation callbacks, likes or purchases.
 * InitDataEvent stores the title, catalog and purchase ids that LoadMore, UpdateLotsEvent and
 * PurchaseEvent later read, so it should arrive before them. LoadLotsEvent and LikeEvent work is
 * launched in viewModelScope, while the other cases run in the caller's coroutine.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents

internal suspend fun CatalogViewModel.handleCatalogEvent(event: CatalogEvents) {
    when (event) {
        is CatalogEvents.SortEvent -> {
            TODO()
        }

        is CatalogEvents.FilterEvent -> {
            TODO()
        }

        is CatalogEvents.SearchEvent -> {
            TODO()
        }

        is CatalogEvents.LoadMore -> {
            // A page is added only while pageActual is below pageCount; with pageCount 3 and
            // pageActual 3, nothing loads.
            if (pageActual < pageCount) {
                setPageActual(pageActual + 1)
                loadCatalog(catalogId, pageActual)
            }
        }

        is CatalogEvents.BackEvent -> {
            backCallback?.invoke()
        }

        is CatalogEvents.InitDataEvent -> {

            setTitle(event.title)
            catalogId = event.catalog
            purchaseId = event.purchase
        }

        is CatalogEvents.LoadLotsEvent -> {
            // Lots and filters load in separate coroutines, so neither waits for the other and
            // their finishing order is not fixed.
            viewModelScope.launch {
                loadLotsCatalog(event)
            }
            viewModelScope.launch {
                loadLotsFilters(event)
            }
        }

        is CatalogEvents.PurchaseEvent -> {
            val answer = purchaseLot(
                event.lotId,
                purchaseId,
                event.params,
                event.count
            )
            event.resultCallback(answer)

        }

        is CatalogEvents.ParamClickEvent -> {
            // index goes straight into lotList, so it must be in range; a null lot at that index
            // does nothing.
            val lot = state.value.lotList[event.index]
            lot?.let { notNullLot ->
                val categoryList = notNullLot.categoryList.map { category ->
                    val properties = category.properties.map { property ->
                        if (property.name == event.param) {
                            // Only properties whose name equals event.param are set to selected;
                            // the others keep their current selection.
                            property.copy(isSelected = true)
                        } else {
                            property
                        }
                    }
                    category.copy(
                        properties = properties.toMutableStateList()
                    )
                }
                // The bottom sheet gets a changed copy, while the lot held in state stays as it
                // was.
                event.runBottomSheet(
                    notNullLot.copy(
                        categoryList = categoryList.toMutableStateList()
                    )
                )
            }
        }

        is CatalogEvents.VideoLongClickEvent -> {
            onLongClick(event.index, event.page, event.context)
        }

        is CatalogEvents.LikeEvent -> {
            viewModelScope.launch {
                handleLike(event)
            }

        }

        is CatalogEvents.UpdateLotsEvent -> {
            // A refresh restarts paging at page 1 and reloads the stored catalog.
            setPageActual(1)
            loadCatalog(catalogId, pageActual)

        }

        is CatalogEvents.LotCLickEvent -> {
            openLot?.invoke(event.lotId)
        }

        else -> {}
    }
}
