/*
 * On click, stores the bound item as the purchase sheet's current item, then launches
 * showPurchaseSheetFromLot in the scope. The item is written first, so it is already set when the
 * sheet starts to show.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

internal class PurchaseClickHandler(
    val purchaseBottomSheetItem: MutableState<CatalogItemModel>,
    val item: CatalogItemModel,
    val coroutineScope: CoroutineScope,
    val purchaseState: SheetState,
) : () -> Unit {
    override fun invoke() {
        purchaseBottomSheetItem.value = item
        coroutineScope.launch { showPurchaseSheetFromLot(purchaseState) }
    }
}
