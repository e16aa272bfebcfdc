/*
 * Holds the catalog filter data decoded from JSON by Gson, with each field bound to its JSON key
 * through @SerializedName. Sort options, properties and their values, and counts arrive as
 * string-keyed maps. The price range and the in-flags are strings, and organizations and
 * categories come as lists of nested classes.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson builds this without running the constructor, so any absent key
 * leaves its field null. Check every field for null before use.
 */
data class CatalogFiltersModel(
    @SerializedName("sort") val sort: Map<String, String>?,
    @SerializedName("properties_value") val propertiesValue: Map<String, Map<String, String>>?,
    @SerializedName("properties") val properties: Map<String, String>?,
    @SerializedName("properties_value_order") val propertiesValueOrder: Map<String, Map<String, Any>>?,
    @SerializedName("properties_addon") val propertiesAddon: Map<String, Map<String, String>>?,
    @SerializedName("properties_value_count") val propertiesValueCount: Map<String, String>?,
    @SerializedName("price") val price: Price?,
    @SerializedName("inStock") val inStock: String?,
    @SerializedName("inDelivery") val inDelivery: String?,
    @SerializedName("inLiked") val inLiked: String?,
    @SerializedName("inOriginal") val inOriginal: String?,
    @SerializedName("inNew") val inNew: String?,
    @SerializedName("inHit") val inHit: String?,
    @SerializedName("inDisSale") val inDisSale: String?,
    @SerializedName("inOrgs") val inOrgs: List<Organization>?,
    @SerializedName("inCategory") val inCategory: List<Category>?,
    @SerializedName("inCategoryCount") val inCategoryCount: Map<String, String>?,
    @SerializedName("additionally") val additionally: Map<String, String>?,
    @SerializedName("additionally_count") val additionallyCount: Map<String, String>?,
) {
    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor. Missing keys keep
     * the empty-string default, but an explicit JSON null still overwrites it.
     */
    data class Price(
        @SerializedName("min") val min: String = "",
        @SerializedName("max") val max: String = "",
    )

    /**
     * Gson fills asset with generic values such as maps, lists, strings or Double numbers, since
     * its type is Any.
     */
    data class Organization(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("name") val name: String = "",
        @SerializedName("subscribe_count") val subscribeCount: Int? = null,
        @SerializedName("avatar") val avatar: String? = null,
        @SerializedName("colour") val color: String = "",
        @SerializedName("asset") val asset: Any? = null,
    )

    /**
     * The defaults apply only when a key is absent, as with Price.
     */
    data class Category(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("name") val name: String = "",
        @SerializedName("count") val count: Long = 0L,
        @SerializedName("filter") val filter: Int = 0,
        @SerializedName("badge") val badge: Int = 0,
        @SerializedName("badge_color") val badgeColor: String = "",
    )
}
