/*
 * Gson response model pairing an org User with a Brand; missing keys leave null or 0.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Subscription: BaseResponse() {
    @SerializedName("org")
    var org: User? = null

    @SerializedName("brand")
    var brand: Brand? = null

    @SerializedName("scribe_id")
    var scribeId: Int = 0
}
