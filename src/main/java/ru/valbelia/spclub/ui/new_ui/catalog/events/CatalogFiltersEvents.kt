/*
 * Lists the events the catalog filter UI sends. Plain actions are data objects, while checkbox,
 * price field and slider changes are data classes that carry their values.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.events

import kotlin.ranges.ClosedFloatingPointRange

import ru.valbelia.spclub.ui.new_ui.catalog.enams.ECatalogFiltersMoreItems

sealed class CatalogFiltersEvents{
    data object OnOpenCatalogs: CatalogFiltersEvents()
    data object OnLoadPurchases: CatalogFiltersEvents()
    data object OnRemoveAllEvent: CatalogFiltersEvents()

    data class OnCheckElement(
        val type: ECatalogFiltersMoreItems,
        val paramId: String,
        val isChecked: Boolean,
        val paramKey: String? = null
    ) : CatalogFiltersEvents()

    data class OnUncheckAllIn(
        val type: ECatalogFiltersMoreItems,
        val paramKey: String? = null
    ) : CatalogFiltersEvents()

    /**
     * Both price bounds arrive as raw strings, so no number parsing happens when this event is
     * built.
     */
    data class OnPriseTextChanged(
        val min: String,
        val max: String
    ) : CatalogFiltersEvents()

    data class OnSliderMoved(
        val range: ClosedFloatingPointRange<Float>,
    ) : CatalogFiltersEvents()
}
