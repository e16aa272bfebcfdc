/*
 * Reuses the contents of GroupCategory as a main-page list item of view type 40.
 */
package ru.valbelia.spclub.network.model

class CategoryItem : GroupCategory(), MainPageListItem {
    override val viewType get() = 40
}
