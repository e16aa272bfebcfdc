/*
 * A Gson-mapped price entry whose fields are all nullable and default to null, plus a derived
 * display label.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class PriceComparison(
        @SerializedName("image") val image: String? = null,
        @SerializedName("cost") val cost: Double? = null,
        @SerializedName("domain") val domain: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("created_at") val createdAt: Int? = null,
        @SerializedName("image_lg") val imageLg: String? = null,
        @SerializedName("shop_name") val shopName: String? = null
) {
        /**
         * This falls back from shopName to domain to an empty string; for example, shopName null
         * and domain "x" give "x". It is recomputed on each read.
         */
        val shopLabel: String
                get() = shopName ?: domain ?: ""
}
