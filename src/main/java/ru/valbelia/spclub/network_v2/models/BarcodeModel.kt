/*
 * Gson model of a barcode entry. Id, barcode and href are declared non-null, while type, payload
 * and expiredAt default to null.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class BarcodeModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("barcode")
    val barcode: Long,
    @SerializedName("href")
    val href: String,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("expired_at")
    val expiredAt: Long? = null
)
