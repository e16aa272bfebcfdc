/*
 * A Gson-mapped pickup office; the JSON key adress fills address, and coordinate stays a raw
 * String.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, so callers must handle absent values.
 */
data class PickupOffice(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("adress") val address: String?,
        @SerializedName("coordinate") val coordinate: String?,
        @SerializedName("fridge") val fridge: Boolean?,
        @SerializedName("type") val type: PickupOfficeType?,
)
