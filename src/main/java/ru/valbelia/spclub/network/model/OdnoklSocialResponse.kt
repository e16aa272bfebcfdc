package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * The user-info answer of the OK API; error_msg is set instead when the call was refused.
 */
class OdnoklSocialResponse : BaseResponse() {
    @SerializedName("uid")
    var uid: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("error_msg")
    var errorMsg: String? = null
}
