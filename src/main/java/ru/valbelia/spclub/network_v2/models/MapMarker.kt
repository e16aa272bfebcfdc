/*
 * Gson model holding two marker strings read from the keys default and fridge.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class MapMarker(
    @SerializedName("default")
    val default: String,
    @SerializedName("fridge")
    val fridge: String
)
