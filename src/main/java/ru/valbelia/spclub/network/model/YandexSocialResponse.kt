/*
 * Extends BaseResponse with a Yandex account's id, default email, login and real name, each null
 * when omitted.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class YandexSocialResponse : BaseResponse() {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("default_email")
    var defaultEmail: String? = null
    @SerializedName("login")
    var login: String? = null
    @SerializedName("real_name")
    var realName: String? = null

}
