/*
 * Review-list item with a fixed type of 30 and a default message text that can be reassigned.
 */
package ru.valbelia.spclub.network.model

class AssetEmpty : BaseResponse(), ReviewListItem {
    var message: String = "У закупки пока нет отзывов"

    override val type get() = 30
}
