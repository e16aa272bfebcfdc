/*
 * Item-type function that ignores the item and always yields null.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

object BadgeNullItemType :
    (Any) -> Nothing? {

    override fun invoke(item: Any): Nothing? {
        return null
    }

}
