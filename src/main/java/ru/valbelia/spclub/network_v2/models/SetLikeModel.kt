/*
 * Gson model that sends lotId under the key lot; tagName defaults to an empty string in
 * constructor calls.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class SetLikeModel(
    @SerializedName("lot")
    val lotId: String,
    @SerializedName("tag_name")
    val tagName: String=""
)
