/*
 * Makes a news entry a main-page list row with the fixed view type 80.
 */
package ru.valbelia.spclub.network.model

class NewsItem : News(), MainPageListItem {
    override val viewType: Int
        get() = 80
}
