/*
 * Sends a long press on a lot's video to the view model as a VideoLongClickEvent. The event holds
 * the item's index in state.lotList, the seconds value passed in and the Context.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import android.content.Context
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

internal class VideoLongClickFromLotHandler(
    val state: CatalogViewModel.State,
    val viewModel: CatalogViewModel,
    val context: Context,
    val item: CatalogItemModel,
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        // The index is -1 if no entry in lotList has the item's id, and the last match wins when
        // ids repeat.
        viewModel.onCatalogEvent(
            CatalogEvents.VideoLongClickEvent(
                (state.lotList as Iterable<CatalogItemModel?>).indexOfLast { it?.id == item.id },
                seconds, context
            )
        )
    }
}
