/*
 * Gson response model carrying a share key and a url, both null when absent.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class TagShareOpen: BaseResponse() {

    @SerializedName("lot_like_share_key")
    var shareKey: String? = null

    @SerializedName("url")
    var url: String? = null
}
