/*
 * Tag read by Gson from tag_id and tag_value, with a mutable isActive flag that defaults to false.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class AnnouncementTags(
    @SerializedName("tag_id")
    val id: Int,
    @SerializedName("tag_value")
    val value: String,
    var isActive: Boolean = false
)
