/*
 * Maps a list position to the key the caller derives from that item.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem

class ItemsKey(
    private val key: (FilterItem) -> Any,
    private val items: List<FilterItem>
): (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
