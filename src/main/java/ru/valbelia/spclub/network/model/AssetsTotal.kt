/*
 * Review-list item holding five counts read from the JSON keys "1" through "5", each defaulting to
 * 0, with a fixed type of 10.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class AssetsTotal : BaseResponse(), ReviewListItem {
    @SerializedName("1")
    var assets1: Int = 0
    @SerializedName("2")
    var assets2: Int = 0
    @SerializedName("3")
    var assets3: Int = 0
    @SerializedName("4")
    var assets4: Int = 0
    @SerializedName("5")
    var assets5: Int = 0

    override val type get() = 10
}
