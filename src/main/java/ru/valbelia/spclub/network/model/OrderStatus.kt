/*
 * Gson model of one status entry: a code, its count and a colour string, listed in OrderLite.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class OrderStatus {
    @SerializedName("order_status")
    var orderStatus: Int = 0
    @SerializedName("order_status_count")
    var orderStatusCount: Int = 0
    @SerializedName("order_status_colour")
    var orderStatusColour: String = ""
}
