/*
 * Order-creation payload that Gson writes with the snake_case keys given in each @SerializedName.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName

data class CreateOrderRequestModel(
    @SerializedName("lot_id")
    val lotId: String,
    @SerializedName("purchase_id")
    val purchaseId: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("params")
    val params: List<Int>,
    @SerializedName("find_text")
    val findText: String = ""
)
