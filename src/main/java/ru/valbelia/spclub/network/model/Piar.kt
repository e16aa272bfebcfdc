/*
 * A BaseResponse subclass that Gson fills from piar_* JSON keys, plus nested target and user
 * objects.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Piar : BaseResponse() {

    @SerializedName("piar_id")
    var piarId: Int = 0

    /**
     * Reading a lateinit field that the JSON lacked throws UninitializedPropertyAccessException.
     */
    @SerializedName("piar_img_url")
    lateinit var piarImgUrl: String

    @SerializedName("piar_text")
    lateinit var piarText: String

    @SerializedName("piar_url")
    lateinit var piarUrl: String

    @SerializedName("piar_target")
    lateinit var piarTarget: PiarTarget

    @SerializedName("user")
    lateinit var user: User
}
