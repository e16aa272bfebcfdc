/*
 * Gson-mapped country record holding a numeric id and the string read from key title_ru.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title_ru")
    val titleRu: String
)
