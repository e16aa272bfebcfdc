/*
 * Gson model of payment options (cache, card, QR code flags) plus an integer estimated cost.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("cache")
    val cache: Boolean,
    @SerializedName("card")
    val card: Boolean,
    @SerializedName("qr_code")
    val qrCode: Boolean,
    @SerializedName("estimated_cost")
    val estimatedCost: Int
)
