/*
 * Purchase-list item of type 10 carrying an optional catalog tag, null by default.
 */
package ru.valbelia.spclub.network.model

class CatalogTag(var catalogTag: String? = null) : PurchaseListItem{
    override val type get() = 10
}
