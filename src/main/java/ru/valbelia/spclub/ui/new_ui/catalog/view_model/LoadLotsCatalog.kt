/*
 * Passes a LoadLotsEvent's catalog to loadCatalog; handleCatalogEvent runs this in its own
 * coroutine.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents

internal suspend fun CatalogViewModel.loadLotsCatalog(
    customCatalogEvent: CatalogEvents.LoadLotsEvent,
) {
    loadCatalog(customCatalogEvent.catalog)
}
