/*
 * Gson-mapped, Serializable showroom record where every field but id defaults to null. The private
 * coordinate string holds a JSON array that getCoordinates parses on each call.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Showroom(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String? = null,
        @SerializedName("image") val image: List<Image>? = null,
        @SerializedName("coordinate") private val coordinate: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("comment") val comment: String? = null,
        @SerializedName("adress") val address: String? = null,
        @SerializedName("worktime") val worktime: Worktime? = null,
        @SerializedName("url") val url: String? = null
) : Serializable {
    /**
     * Parses the stored text, e.g. "[55.7, 37.6]" gives LatLng(55.7, 37.6); returns null when
     * coordinate is null.
     */
    fun getCoordinates(): LatLng? {
        try {
            return coordinate?.let {
                val parser = JsonParser()
                val jsonArray = parser.parse(it).asJsonArray
                // This return leaves getCoordinates itself, not only the let block.
                return LatLng(jsonArray[0].asDouble, jsonArray[1].asDouble)
            }
        } catch (e: Exception) { }
        return null
    }
}
