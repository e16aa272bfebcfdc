/*
 * Search hint holding only a title string, marked by view type 41.
 */
package ru.valbelia.spclub.network.model

class CategoryHeaderHintItem(var title: String): SearchHintItem {
    override val viewType get() = 41
}
