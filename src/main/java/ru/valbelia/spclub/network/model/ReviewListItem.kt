/*
 * View types for review list rows: header, review, and the empty-list placeholder.
 */
package ru.valbelia.spclub.network.model

interface ReviewListItem {

    val type: Int

    companion object {
        const val TYPE_HEADER = 10
        const val TYPE_REVIEW = 20
        const val TYPE_REVIEW_EMPTY = 30
    }
}
