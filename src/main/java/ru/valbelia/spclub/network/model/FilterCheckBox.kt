/*
 * Gson model of one checkbox filter holding weight, name and label, which default to 0 and empty
 * strings.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class FilterCheckBox {
    @SerializedName("weight")
    var weight: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("label")
    var label: String = ""
}
