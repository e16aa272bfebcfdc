/*
 * Describes another chat participant with rank, colour, avatar paths, last visit and flags, parsed
 * by Gson into a BaseResponse subclass.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class chatUserOther : BaseResponse() {
    /**
     * The JSON user_id lands in chatId, so this holds a user id.
     */
    @SerializedName("user_id")
    var chatId: Int = 0
    @SerializedName("asset")
    var asset: String? = null
    @SerializedName("rank_title")
    var rank_title: String? = null
    @SerializedName("username")
    var username: String? = null
    @SerializedName("user_colour")
    var usercolour: String? = null
    @SerializedName("avatarPath")
    var avatarPath: String? = null
    @SerializedName("avatarThumbnailPath")
    var avatarThumbnailPath: String? = null
    @SerializedName("lastVisit")
    var lastVisit: String? = null
    /**
     * Defaults to false, but an explicit JSON null makes it null, so callers face three states.
     */
    @SerializedName("isOnline")
    var isOnline: Boolean? = false
    /**
     * Arrives as text, not Boolean, unlike the neighbouring flags.
     */
    @SerializedName("isOrg")
    var isOrg: String? = null
    @SerializedName("isSubscription")
    var isSubscription: Boolean? = false

}
