/*
 * Gson model of a slider range filter. Min and max bound the range as floats, and both stay 0 when
 * the payload leaves them out.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class FilterSlide {
    @SerializedName("max")
    var max: Float = 0F
    @SerializedName("min")
    var min: Float = 0F
    @SerializedName("weight")
    var weight: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("label")
    var label: String = ""
}
