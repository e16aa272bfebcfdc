package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import org.json.JSONObject
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemCategory

/**
 * Picks the lot to open from the catalog when its variants need choosing on the lot screen.
 */
object SelectValuesDataHandler {
    /**
     * Returns the id of the lot to open. A lot whose JSON (built by the caller) carries a
     * different "id" than lotId is opened by the JSON's id.
     */
    fun checkValuesLot(
        lotId: Int,
        purchaseId: Int,
        categories: List<CatalogItemCategory>,
        lot: JSONObject
    ): Int = lot.optInt("id", lotId)
}
