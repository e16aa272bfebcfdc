/*
 * Click handler that opens the purchase bottom sheet for one catalog item.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

@OptIn(ExperimentalMaterial3Api::class)
class PurchaseSheetAction(
    private val purchaseBottomSheetItem: MutableState<CatalogItemModel?>,
    private val item: CatalogItemModel,
    private val coroutineScope: CoroutineScope,
    private val purchaseState: SheetState
) : Function0<Unit> {

    override fun invoke() {
        // The item is stored before the sheet is shown, so the sheet has an item to display when
        // it opens.
        purchaseBottomSheetItem.value = item
        // show() suspends during the expand animation, so it runs in the given scope because
        // invoke itself cannot suspend.
        coroutineScope.launch {
            purchaseState.show()
        }
    }

}
