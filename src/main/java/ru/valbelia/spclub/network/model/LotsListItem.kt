/*
 * Row types for a lots list; each implementer returns one constant from type, e.g. LotSearch gives
 * 100.
 */
package ru.valbelia.spclub.network.model

interface LotsListItem {
    val type: Int

    companion object {
        const val TYPE_CATALOG_HEADER = 100
        const val TYPE_LOT_INFO = 200
        const val TYPE_LIKE_PAGER_HEADER = 300
        const val TYPE_ADVERT = 400
    }
}
