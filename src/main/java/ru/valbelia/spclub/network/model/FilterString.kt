/*
 * Gson model of a text filter carrying weight, name and label, with defaults of 0 and empty
 * strings.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class FilterString {
    @SerializedName("weight")
    var weight: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("label")
    var label: String = ""
}
