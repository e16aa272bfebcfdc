/*
 * Renders one row of a lazy catalog list in which up to two catalog items sit side by side. An
 * instance is built with the paired items, the view-model state, and the coroutine scope, sheet
 * state and context the cell handlers need, then invoked per row index. The row reads the pair at
 * that index and gives both cells the height of the taller item. Each non-null item gets a
 * CatalogItemUi whose callbacks are remembered handler objects, so recomposition keeps the same
 * instances until their keys change.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

/**
 * Implements the composable function type taking a LazyItemScope and an Int, so an instance fits
 * anywhere a composable item lambda with that shape is expected. The purchaseBottomSheetItem state
 * is passed to both the purchase and parameter handlers of every cell rather than being owned by
 * this row.
 */
class CatalogItemRow(
    val items: List<Pair<CatalogItemModel?, CatalogItemModel?>>,
    val state: CatalogViewModel.State,
    val viewModel: CatalogViewModel,
    val coroutineScope: CoroutineScope,
    val purchaseState: SheetState,
    val context: Context,
    val purchaseBottomSheetItem: MutableState<CatalogItemModel?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Each index is one row holding a pair, so the caller must pass an index inside items'
        // bounds or indexing throws IndexOutOfBoundsException.
        val item = this.items[index]

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Both cells of the row share the height of the taller item
            val height = remember(item) {
                // The height block requires the pair's first element; a null first throws
                // NullPointerException here, before either cell is drawn.
                val first = item.first!!
                val second = item.second
                // With no second item the row takes the first item's height alone. Otherwise the
                // larger value wins: heights of 120.dp and 150.dp give 150.dp, and equal heights
                // return the first's.
                if (second == null) {
                    first.height
                } else {
                    if (first.height > second.height) {
                        first.height
                    } else if (first.height < second.height) {
                        second.height
                    } else {
                        first.height
                    }
                }
            }
            // Both boxes carry weight(1f), so they split the width evenly after the 4.dp gap. A
            // row with only a first item therefore still leaves that item at half width, with the
            // empty second box filling the rest.
            Box(modifier = Modifier
                .weight(1f)
                .height(height)
            ) {
                val first = item.first
                if (first != null) {
                    // isLoading comes from the shared view-model state, so both cells in a row
                    // show the same loading flag.
                    CatalogItemUi(
                        item = first,
                        isLoading = state.isLoading,
                        onClick = remember(viewModel, first) {
                            LotClickHandler(
                                viewModel,
                                first,
                            )
                        },
                        onPurchase = remember(first, coroutineScope, purchaseState) {
                            PurchaseSheetAction(
                                purchaseBottomSheetItem,
                                first,
                                coroutineScope,
                                purchaseState,
                            )
                        },
                        onPurchaseBySheet = remember(
                            state,
                            first,
                            viewModel,
                            coroutineScope,
                            purchaseState
                        ) {
                            ParamClickHandler(
                                state,
                                viewModel,
                                first,
                                purchaseBottomSheetItem,
                                coroutineScope,
                                purchaseState,
                            )
                        },
                        onInfo = remember(state, first, viewModel, context) {
                            VideoLongClickHandler(
                                state,
                                viewModel,
                                context,
                                first,
                            )
                        },
                        onRemove = remember(viewModel, first) {
                            LikeHandler(
                                viewModel,
                                first,
                            )
                        }
                    )
                }
            }
            // Mirrors the first box for the pair's second element. The box is still laid out at
            // the shared height when the second element is null, so a lone item keeps its
            // neighbour slot.
            Box(modifier = Modifier
                .weight(1f)
                .height(height)
            ) {
                val second = item.second
                if (second != null) {
                    CatalogItemUi(
                        item = second,
                        isLoading = state.isLoading,
                        onClick = remember(viewModel, second) {
                            LotClickHandler(
                                viewModel,
                                second,
                            )
                        },
                        onPurchase = remember(second, coroutineScope, purchaseState) {
                            PurchaseSheetAction(
                                purchaseBottomSheetItem,
                                second,
                                coroutineScope,
                                purchaseState,
                            )
                        },
                        onPurchaseBySheet = remember(
                            state,
                            second,
                            viewModel,
                            coroutineScope,
                            purchaseState
                        ) {
                            ParamClickHandler(
                                state,
                                viewModel,
                                second,
                                purchaseBottomSheetItem,
                                coroutineScope,
                                purchaseState,
                            )
                        },
                        onInfo = remember(state, second, viewModel, context) {
                            VideoLongClickHandler(
                                state,
                                viewModel,
                                context,
                                second,
                            )
                        },
                        onRemove = remember(viewModel, second) {
                            // Like the other callbacks, the onRemove handler is keyed on the view
                            // model and this cell's item, so the second cell's handlers never
                            // capture the first item.
                            LikeHandler(
                                viewModel,
                                second,
                            )
                        }
                    )
                }
            }
        }

    }

}
