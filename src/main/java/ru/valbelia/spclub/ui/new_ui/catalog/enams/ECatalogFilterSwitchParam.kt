/*
 * Ties each catalog on/off filter switch to its string paramId. from() returns the first entry
 * whose paramId matches exactly, or null when none does.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.enams

enum class ECatalogFilterSwitchParam(
    val paramId: String
) {
    IN_STOCK("inStock"),
    IN_DELIVERY("inDelivery"),
    IN_LIKED("inLiked"),
    IN_ORIGINAL("inOriginal"),
    IN_NEW("inNew"),
    IN_HIT("inHit"),
    IN_DIS_SALE("inDisSale");

    companion object {
        fun from(paramId: String): ECatalogFilterSwitchParam? =
            entries.firstOrNull { it.paramId == paramId }
    }
}
