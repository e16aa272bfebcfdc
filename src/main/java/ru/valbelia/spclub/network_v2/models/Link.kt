/*
 * Gson model holding two strings read from the keys forum and asset.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("forum")
    val forum: String,
    @SerializedName("asset")
    val asset: String
)
