package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * BaseResponse for a like tag. Its tag id, name and myCount are filled from JSON keys of the same
 * names.
 */
class LikeTag(@SerializedName("like_tag_id")
                   var like_tag_id: Int,
                   @SerializedName("like_tag_name")
                   var like_tag_name: String,
                   @SerializedName("myCount")
                   var myCount: Int) : BaseResponse()
