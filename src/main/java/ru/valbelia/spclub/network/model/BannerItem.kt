/*
 * Main-page list item that wraps a list of Advert, with view type 12.
 */
package ru.valbelia.spclub.network.model

class BannerItem(var list: List<Advert>) : MainPageListItem {
    override val viewType get() = 12
}
