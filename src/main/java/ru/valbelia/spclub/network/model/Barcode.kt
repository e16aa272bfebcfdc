/*
 * Gson model of a barcode response: each property reads its annotated JSON key, keeping its zero,
 * empty or null default when the key is absent.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Barcode: BaseResponse() {
    @SerializedName("id") var id = 0
    @SerializedName("barcode") var barcode: Long = 0
    @SerializedName("href") var href = ""
    @SerializedName("payload") var payload: BarcodePayload? = null
    @SerializedName("expired_at") var expiredAt: Long = 0L
}
