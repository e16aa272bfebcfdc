/*
 * Gson model of a delivery type that nests Images and MapMarker objects beside its colour string.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class DeliveryType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("images")
    val images: Images,
    @SerializedName("map_marker")
    val mapMarker: MapMarker
)
