/*
 * Purchase-list item of type 40 holding a search string, empty by default.
 */
package ru.valbelia.spclub.network.model

class CatalogSearch(var search: String = "") : PurchaseListItem{
    override val type get() = 40
}
