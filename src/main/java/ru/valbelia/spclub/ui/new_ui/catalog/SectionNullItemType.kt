/*
 * Stateless item-type function returning null for every item it receives.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

object SectionNullItemType :
    (Any) -> Nothing? {

    override fun invoke(item: Any): Nothing? {
        return null
    }

}
