/*
 * Names the catalog filter groups that check and uncheck events can target.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.enams

enum class ECatalogFiltersMoreItems{
    SORT,
    CATEGORY,
    PARAMS,
    SWITCH_PARAMS
}
