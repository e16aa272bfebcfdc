/*
 * Carries search text as a lots list row of type TYPE_CATALOG_HEADER (100).
 */
package ru.valbelia.spclub.network.model

class LotSearch(
        var search: String = ""
) : LotsListItem {
    override val type: Int
        get() = LotsListItem.TYPE_CATALOG_HEADER
}
