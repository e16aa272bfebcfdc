/*
 * Gson model of one order review: comment text, the reviewed Lot, a size-review flag, a model name
 * and a correct-size value that defaults to 3.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class AssetOrder {
    @SerializedName("comment_text")
    var commentText: String? = null
    @SerializedName("lot")
    lateinit var lot: Lot
    @SerializedName("isSizeAsset")
    var isSizeAsset: Boolean = false
    @SerializedName("model_name")
    var modelName: String? = null
    @SerializedName("correct_size")
    var correctSize: Int = 3
}
