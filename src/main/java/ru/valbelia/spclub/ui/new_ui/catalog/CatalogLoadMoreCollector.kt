/*
 * Watches lazy list layout snapshots and asks the view model for the next catalog page whenever
 * the list's last item is on screen and no load is running.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.FlowCollector
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

class CatalogLoadMoreCollector(
    private val state: CatalogViewModel.State,
    private val viewModel: CatalogViewModel
) : FlowCollector<LazyListLayoutInfo> {

    // Requests the next page once the last list item becomes visible.
    override suspend fun emit(value: LazyListLayoutInfo) {
        // Null when nothing is visible, so an empty list never matches: there totalItemsCount - 1
        // is -1, and null is not -1.
        val lastVisibleItem = value.visibleItemsInfo.lastOrNull()
        // With 20 items, this matches once index 19 is laid out, and again on each later layout
        // while it stays visible.
        if (lastVisibleItem?.index == value.totalItemsCount - 1) {
            if (!state.isLoading) {
                viewModel.onCatalogEvent(CatalogEvents.LoadMore)
            }
        }
    }

}
