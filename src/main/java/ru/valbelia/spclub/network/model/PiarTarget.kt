/*
 * A Gson-mapped Piar target holding three nullable ids.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class PiarTarget : BaseResponse() {

    /**
     * These default to 0, but an explicit JSON null stores null.
     */
    @SerializedName("lot_id")
    var lotId: Int? = 0

    @SerializedName("catalog_id")
    var catalogId: Int? = 0

    @SerializedName("purchase_id")
    var purchaseId: Int? = 0
}
