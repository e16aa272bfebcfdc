/*
 * Banner that also acts as a main-page list item, with view type 11.
 */
package ru.valbelia.spclub.network.model

class BannerLargeMajorItem : Banner(), MainPageListItem {
    override val viewType get() = 11
}
