/*
 * Gson model of a grouped checkbox filter tied to a properties_id. Its options arrive as
 * FilterValue entries under the value key.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class FilterCheckBoxGroup {

    @SerializedName("properties_id")
    var propertiesId: Int = 0
    @SerializedName("weight")
    var weight: Int = 0
    @SerializedName("name")
    var name: String = ""
    @SerializedName("label")
    var label: String = ""
    /**
     * Starts as an empty list, so a group without the value key has no options instead of null.
     */
    @SerializedName("value")
    var value: List<FilterValue> = ArrayList()
}
