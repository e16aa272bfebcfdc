/*
 * Gson model of a packet's fee, fine, barcode, issue and receipt values, extended status and
 * tracking link.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Packet : BaseResponse() {
    /**
     * Fee, fine and barcode are lateinit, so reading one throws
     * UninitializedPropertyAccessException when the response lacked its key.
     */
    @SerializedName("fee") lateinit var fee: String
    @SerializedName("fine") lateinit var fine: String
    @SerializedName("barcode") lateinit var barcode: String
    @SerializedName("issued") var issued: String? = null
    @SerializedName("issuedMax") var issuedMax = 0L
    @SerializedName("recept") var recept = 0L
    @SerializedName("packet_max_free") var packet_max_free = 0

    //Расширенная о статусе посылки
    @SerializedName("packetv_status") var packetStatus: Int = 0
    @SerializedName("packetv_status_text") var packetvStatusText: String? = null

    @SerializedName("trackUrl") var trackUrl:String?=null
}
