/*
 * Gson model of a catalog filter response. inCatalogs holds a list of Catalog entries, each of
 * which may carry a Tag. inCatalogsCount maps string keys to integer counts. Every field is
 * nullable with a null default, so a missing JSON key leaves null.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class CatalogFilterPurchaseModel(
    @SerializedName("inCatalogs")
    val catalogs: List<Catalog>? = null,

    @SerializedName("inCatalogsCount")
    val catalogsCount: Map<String, Int>? = null
) {
    data class Catalog(
        @SerializedName("id")
        val id: Long? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("brand")
        val brand: Long? = null,

        @SerializedName("desc")
        val description: String? = null,

        @SerializedName("tag")
        val tag: Tag? = null,

        @SerializedName("count")
        val count: Int? = null,

        @SerializedName("in_stock")
        val inStock: Int? = null,

        @SerializedName("catalog_currency")
        val currency: String? = null,
    )

    /**
     * The JSON key "tag" maps to name, while "id" keeps its own name.
     */
    data class Tag(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("tag")
        val name: String? = null,
    )
}
