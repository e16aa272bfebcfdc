/*
 * Wraps a Barcode with a count and username as a main-page list item of view type 15.
 */
package ru.valbelia.spclub.network.model

class BarcodeItem(
    var barcode: Barcode,
    var waitDeliverCount: Int,
    var username: String
): MainPageListItem {
    override val viewType get() = 15
}
