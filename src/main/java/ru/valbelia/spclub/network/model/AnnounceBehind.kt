/*
 * Gson model of the neighbouring announcement ids; previous or next is null when the JSON omits
 * it.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class AnnounceBehind(
    @SerializedName("previous") val previous: AnnounceId?,
    @SerializedName("next") val next: AnnounceId?
) {
    data class AnnounceId(@SerializedName("piar_theme_id") val id: Int)
}
