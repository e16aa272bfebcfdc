/*
 * Carries comment, like and user ids plus a datestamp, all as Int; each stays null when its key is
 * missing.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class LotLikeResponse {

    @SerializedName("comment_id")
    var commentId: Int? = null

    @SerializedName("datestamp")
    var datestamp: Int? = null

    @SerializedName("like_id")
    var likeId: Int? = null

    @SerializedName("user_id")
    var userId: Int? = null
}
