/*
 * Suspends as long as the calling coroutine lives, feeding each new layout of the catalog list
 * into a load-more collector.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import ru.valbelia.spclub.ui.new_ui.catalog.view_model.CatalogViewModel

suspend fun observeLoadMore(
    catalogListState: LazyListState,
    state: CatalogViewModel.State,
    viewModel: CatalogViewModel
) {
    // snapshotFlow re-reads layoutInfo on snapshot changes and emits only when it differs from the
    // last value.
    return snapshotFlow { catalogListState.layoutInfo }.collect(
        CatalogLoadMoreCollector(
            state,
            viewModel
        )
    )
}
