/*
 * Passes a LoadLotsEvent's catalog to loadCatalogFilters, which runs beside the lot load in a
 * separate coroutine.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents

internal suspend fun CatalogViewModel.loadLotsFilters(
    customCatalogEvent: CatalogEvents.LoadLotsEvent,
) {
    loadCatalogFilters(customCatalogEvent.catalog)
}
