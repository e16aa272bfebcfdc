/*
 * Gson model of the nested barcode payload, holding a user id and a type string.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class BarcodePayload {
    @SerializedName("user_id") var userId: Int = 0
    @SerializedName("type") var type = ""
}
