/*
 * Click handler object that reports a tap on one catalog lot to the view model, identified by the
 * lot's id.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

class LotClickAction(
    private val viewModel: CatalogViewModel,
    private val item: CatalogItemModel,
) :Function0<Unit> {

    override fun invoke() {
        viewModel.onCatalogEvent(CatalogEvents.LotCLickEvent(item.id))
    }

}
