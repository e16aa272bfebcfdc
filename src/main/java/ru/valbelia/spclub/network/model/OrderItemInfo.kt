/*
 * Gson model of one name and value pair; both default to empty strings.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class OrderItemInfo {
    @SerializedName("name") var name: String = ""
    @SerializedName("value") var value: String = ""
}
