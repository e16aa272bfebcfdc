/*
 * Mutable office model extending BaseResponse that Gson fills through the no-argument constructor.
 * Keys absent from the JSON keep the defaults: null for most fields, 0 for the office id.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class SkladOffice: BaseResponse() {
    @SerializedName("city") var city: City? = null
    @SerializedName("delivery_type") var deliveryType: Int? = null
    @SerializedName("delivery_type_text") var deliveryTypeText: String? = null
    @SerializedName("soffice_active") var officeActive: Int? = null
    @SerializedName("soffice_adres") var officeAddress: String? = null
    /**
     * Kept as raw text; unlike Showroom, nothing here parses it into a coordinate pair.
     */
    @SerializedName("soffice_coordinate") var officeCoordinate: String? = null
    @SerializedName("soffice_fridge") var officeFridge: Boolean? = null
    /**
     * A missing soffice_id leaves 0, not null.
     */
    @SerializedName("soffice_id") var officeId: Int = 0
    @SerializedName("soffice_name") var officeName: String? = null
    @SerializedName("soffice_phone") var officePhone: String? = null
    @SerializedName("soffice_workgraph_text") var officeWorkGraph: String? = null
    @SerializedName("post") var post: UserPost? = null
    @SerializedName("type") var skladOfficeType: SkladOfficeType? = null
}
