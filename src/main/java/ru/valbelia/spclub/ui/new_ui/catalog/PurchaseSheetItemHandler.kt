/*
 * Receives an item and writes it into the nullable purchase sheet holder. It then launches
 * purchaseState.show() in the scope, so the item is in place before the sheet opens.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

internal class PurchaseSheetItemHandler(
    val purchaseBottomSheetItem: MutableState<CatalogItemModel?>,
    val coroutineScope: CoroutineScope,
    val purchaseState: SheetState,
) : (CatalogItemModel) -> Unit {
    override fun invoke(item: CatalogItemModel) {
        purchaseBottomSheetItem.value = item
        coroutineScope.launch { purchaseState.show() }
    }
}
