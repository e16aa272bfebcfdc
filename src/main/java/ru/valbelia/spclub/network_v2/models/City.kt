/*
 * Gson model of a city. Id and titleRu have no defaults, while country and region default to null.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title_ru")
    val titleRu: String?,
    @SerializedName("country")
    val country: Country? = null,
    @SerializedName("region")
    val region: Region? = null,
)
