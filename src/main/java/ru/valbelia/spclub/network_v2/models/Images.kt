/*
 * Gson model; JSON key 128 is not a valid Kotlin identifier, so it maps to size128.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("128")
    val size128: String
)
