/*
 * Main-page list item that wraps a list of Advert, with view type 10.
 */
package ru.valbelia.spclub.network.model

class BannerLargeItem(var list: List<Advert>) : MainPageListItem {
    override val viewType get() = 10
}
