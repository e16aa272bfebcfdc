/*
 * Gson model of review scores for a purchase, holding communication, cr, quality and speed as Ints
 * that default to 0, plus an optional message and the purchase id.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class AssetOrders {
    @SerializedName("communication")
    var communication: Int = 0
    @SerializedName("cr")
    var cr: Int = 0
    @SerializedName("message")
    var message: String? = null
    @SerializedName("purchase_id")
    var purchaseId: Int = 0
    @SerializedName("quality")
    var quality: Int = 0
    @SerializedName("speed")
    var speed: Int = 0
}
