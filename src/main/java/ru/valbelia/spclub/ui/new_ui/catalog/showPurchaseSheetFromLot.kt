/*
 * Suspends while the given sheet state shows the purchase sheet.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.SheetState

suspend fun showPurchaseSheetFromLot(purchaseState: SheetState) {
    purchaseState.show()
}
