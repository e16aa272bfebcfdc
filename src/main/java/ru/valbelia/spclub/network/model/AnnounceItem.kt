package ru.valbelia.spclub.network.model

/**
 * Every AnnounceItem reports view type 21, whatever announcement data it holds.
 */
class AnnounceItem : Announcement(), MainPageListItem {

    // View type of an announcement in the main page list
    override val viewType: Int
        get() = 21

}
