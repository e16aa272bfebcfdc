/*
 * Gives each main page row a numeric view type; LotItem, for one, returns TYPE_LOT (50).
 */
package ru.valbelia.spclub.network.model

interface MainPageListItem {
    val viewType: Int

    /**
     * Related kinds share a block of ten, such as banners at 10 to 12 and purchases at 60 and 61.
     * New values must stay distinct from all the others.
     */
    companion object {
        const val TYPE_BANNER_LARGE = 10
        const val TYPE_BANNER_LARGE_MAJOR = 11
        const val TYPE_BANNER = 12

        const val TYPE_BARCODE = 15
        const val TYPE_SECTION_HEADER = 20
        const val TYPE_ANNOUNCE = 21

        const val TYPE_BANNER_SECOND = 30

        const val TYPE_CATEGORY = 40
        const val TYPE_CATEGORY_PAGER = 41

        const val TYPE_LOT = 50

        const val TYPE_PURCHASE_PAGER = 60
        const val TYPE_PURCHASE = 61

        const val TYPE_COMMENT = 70

        const val TYPE_NEWS = 80

    }
}
