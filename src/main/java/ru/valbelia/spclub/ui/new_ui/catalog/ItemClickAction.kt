/*
 * Binds one filter item to a click callback, yielding the no-argument action a chip's onClick
 * takes.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem

class ItemClickAction(
    private val onItemClick: (FilterItem) -> Unit,
    private val item: FilterItem
): () -> Unit {
    override fun invoke() = onItemClick(item)
}
