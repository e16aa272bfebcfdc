/*
 * Suspending wrapper that expands the given bottom sheet state and returns when show() returns.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun showPurchaseSheet(purchaseState: SheetState) {
    purchaseState.show()
}
