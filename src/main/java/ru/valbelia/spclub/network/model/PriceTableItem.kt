/*
 * One price table row: the set of parameter ids it applies to, with its price and full price;
 * repeated ids in the JSON collapse in the Set.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class PriceTableItem(
        @SerializedName("params") val params: Set<Int>,
        @SerializedName("price") val price: Double,
        @SerializedName("fullprice")val fullPrice: Double
)
