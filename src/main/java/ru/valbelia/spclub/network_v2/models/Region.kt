/*
 * Gson model of a region: a numeric id and its title_ru string.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title_ru")
    val titleRu: String
)
