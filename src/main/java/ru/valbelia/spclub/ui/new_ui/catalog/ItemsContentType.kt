/*
 * Maps a list position to the content type the caller computes for the item at that position.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem

class ItemsContentType(
    private val contentType: (FilterItem) -> Any?,
    private val items: List<FilterItem>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
