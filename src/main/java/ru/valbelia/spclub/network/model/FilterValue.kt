/*
 * Gson model of one option inside a FilterCheckBoxGroup, holding a label, a value string and a
 * count.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class FilterValue {
    @SerializedName("count")
    var count: Int = 0
    @SerializedName("label")
    var label: String = ""
    @SerializedName("value")
    var value: String = ""
}
