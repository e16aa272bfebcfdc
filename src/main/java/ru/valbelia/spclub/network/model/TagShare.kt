/*
 * Gson response model for a shared like tag; missing numeric keys stay 0, and a missing share key
 * stays null.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class TagShare: BaseResponse() {
    @SerializedName("like_tag_id")
    var likeTagId: Int = 0

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("lot_like_share_id")
    var shareId: Int = 0

    @SerializedName("lot_like_share_key")
    var shareKey: String? = null
}
