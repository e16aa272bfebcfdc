/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

class BadgeItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
