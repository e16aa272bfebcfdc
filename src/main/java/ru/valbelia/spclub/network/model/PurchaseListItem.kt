/*
 * View-type contract for purchase list rows; each implementer returns one of these companion
 * constants, spaced ten apart.
 */
package ru.valbelia.spclub.network.model

interface PurchaseListItem {

    val type: Int

    companion object {
        const val TYPE_CATALOG_HEADER = 10
        const val TYPE_PURCHASE_INFO = 20
        const val TYPE_CATALOG_ITEM = 30
        const val TYPE_SEARCH_ITEM = 40
        const val TYPE_SUBSCRIBE_ITEM = 50
    }
}
