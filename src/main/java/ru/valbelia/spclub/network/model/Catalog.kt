/*
 * Catalog entry of a purchase list, built from an id, a name and an image, with further fields
 * filled from JSON; its list type is 30.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Catalog(
    @SerializedName("purchase_id") var purchaseId: Int,
    @SerializedName("catalog_name") var catalogName: String,
    @SerializedName("catalog_image") var catalogImage: String
): BaseResponse(), PurchaseListItem{

    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if read before it is set,
     * rather than yielding a default.
     */
    @SerializedName("catalog_currency") lateinit var catalogCurrency: String
    @SerializedName("catalog_desc_text") var catalogDescText: String? = null
    @SerializedName("catalog_hide") var catalogHide = 0
    @SerializedName("catalog_id") var catalogId = 0
    @SerializedName("catalog_tag") var catalogTag: String? = null

    override val type get() = 30

}
