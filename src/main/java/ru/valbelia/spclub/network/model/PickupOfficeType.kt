/*
 * A Gson-mapped office type: sklad_offices_type_id becomes id, alongside a list image and two map
 * images, one for fridge offices.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class PickupOfficeType(
        @SerializedName("sklad_offices_type_id") val id: Int,
        @SerializedName("image") val imageUrl: String,
        @SerializedName("image_map") val imageMapUrl: String,
        @SerializedName("image_map_fridge") val imageMapFridgeUrl: String
)
