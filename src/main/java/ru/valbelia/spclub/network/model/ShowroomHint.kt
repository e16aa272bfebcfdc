/*
 * Gson-mapped suggestion for a showroom, read from the JSON key "adress" for its address.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class ShowroomHint(
        @SerializedName("id") val id : Int,
        @SerializedName("name") val name : String,
        @SerializedName("adress") val address : String,
        @SerializedName("value") val value : String
)
