/*
 * Main-page header row with a mutable title, using the literal view type 20.
 */
package ru.valbelia.spclub.network.model

class SectionHeaderItem(var title: String) : MainPageListItem {

    override val viewType: Int
        get() = 20
}
