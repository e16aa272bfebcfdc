/*
 * BaseResponse for one like on a lot. It holds the like and lot ids, a date string, and optionally
 * the LikeTag and the Lot itself.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class GoodsLike : BaseResponse() {
    @SerializedName("like_id")
    var likeId: Int = 0
    @SerializedName("lot_id")
    var lotId: Int = 0
    /**
     * This property is lateinit, so reading it throws if the datestamp key was absent.
     */
    @SerializedName("datestamp")
    lateinit var datestamp: String
    @SerializedName("likeTag")
    var likeTag: LikeTag? = null
    @SerializedName("lot")
    var lot: Lot? = null
}
