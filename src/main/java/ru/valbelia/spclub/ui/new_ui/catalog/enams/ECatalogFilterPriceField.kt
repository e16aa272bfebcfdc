/*
 * Names which end of the catalog price filter a value belongs to.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.enams

enum class ECatalogFilterPriceField{
    MIN,
    MAX
}
