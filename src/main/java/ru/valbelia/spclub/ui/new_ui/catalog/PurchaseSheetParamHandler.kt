/*
 * Assigns the received item to the non-null sheet holder, then opens the sheet through
 * showPurchaseSheetFromParam. The call runs in a launched coroutine because showing the sheet is a
 * suspend call.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

internal class PurchaseSheetParamHandler(
    val purchaseBottomSheetItem: MutableState<CatalogItemModel>,
    val coroutineScope: CoroutineScope,
    val purchaseState: SheetState,
) : (CatalogItemModel) -> Unit {
    override fun invoke(item: CatalogItemModel) {
        purchaseBottomSheetItem.value = item
        coroutineScope.launch { showPurchaseSheetFromParam(purchaseState) }
    }
}
