/*
 * View-type contract for search hint rows in the autocomplete list.
 */
package ru.valbelia.spclub.network.model

interface SearchHintItem {

    val viewType: Int

    companion object {
        const val TYPE_HISTORY_HEADER = 10
        const val TYPE_HISTORY = 11
        const val TYPE_SECTION_HEADER = 20
        const val TYPE_TERM = 30
        /**
         * The numbers do not follow group order: the headers 41 and 71 sit beside the items 40 and
         * 70, and TYPE_PURCHASE is 61, so match exact constants.
         */
        const val TYPE_CATEGORY_HEADER = 41
        const val TYPE_CATEGORY = 40
        const val TYPE_PURCHASE = 61
        const val TYPE_LOT = 50
        const val TYPE_USER_HEADER = 71
        const val TYPE_USER = 70
    }
}
