/*
 * A LotComment shown as a main page list row, reporting view type 70.
 */
package ru.valbelia.spclub.network.model

class CommentItem : LotComment(), MainPageListItem {
    override val viewType: Int get() {
        return 70
    }
}
