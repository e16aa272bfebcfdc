/*
 * Turns a parameter click into a ParamClickEvent. The event carries the item's list position, the
 * param and a PurchaseSheetItemHandler that writes to the nullable sheet item holder and then
 * shows the sheet.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

internal class ParamClickHandler(
    val state: CatalogViewModel.State,
    val viewModel: CatalogViewModel,
    val item: CatalogItemModel,
    val purchaseBottomSheetItem: MutableState<CatalogItemModel?>,
    val coroutineScope: CoroutineScope,
    val purchaseState: SheetState,
) : (String) -> Unit {
    override fun invoke(param: String) {
        // Position lookup: for a list whose ids are [3, 5, 5], a bound item with id 5 resolves to
        // index 2, and a missing id resolves to -1.
        viewModel.onCatalogEvent(
            CatalogEvents.ParamClickEvent(
                (state.lotList as Iterable<CatalogItemModel?>).indexOfLast { it?.id == item.id },
                param,
                PurchaseSheetItemHandler(
                    purchaseBottomSheetItem,
                    coroutineScope,
                    purchaseState
                )
            )
        )
    }

}
