/*
 * A Boolean callback that wraps each like toggle in a CatalogEvents.LikeEvent for the bound item's
 * id and passes it to CatalogViewModel.onCatalogEvent.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

internal class LikeHandler(
    val viewModel: CatalogViewModel,
    val item: CatalogItemModel,
) : (Boolean) -> Unit {
    override fun invoke(like: Boolean) {
        viewModel.onCatalogEvent(
            CatalogEvents.LikeEvent(
                item.id,
                like
            )
        )
    }
}
