/*
 * Gson-mapped price table with its rows and the lowest and highest price and full price, read from
 * the "min", "max", "minfull" and "maxfull" keys.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class PriceTable(
        @SerializedName("table") val table: List<PriceTableItem>,
        @SerializedName("max") val maxPrice: Double,
        @SerializedName("min") val minPrice: Double,
        @SerializedName("maxfull") val maxFullPrice: Double,
        @SerializedName("minfull")val minFullPrice: Double
)
