/*
 * Gson model pairing a numeric user id with a type string.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("type")
    val type: String
)
