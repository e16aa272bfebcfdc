/*
 * A no-argument callback that reports a click on the bound item by sending a LotCLickEvent with
 * that item's id to the view model.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

internal class LotClickHandler(
    val viewModel: CatalogViewModel,
    val item: CatalogItemModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCatalogEvent(CatalogEvents.LotCLickEvent(item.id))
    }
}
