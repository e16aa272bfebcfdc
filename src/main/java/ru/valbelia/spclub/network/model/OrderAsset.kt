/*
 * Gson model pairing a list of AssetOrder objects with one AssetOrders object from the response.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class OrderAsset : BaseResponse() {
    @SerializedName("Asset_order") lateinit var ordersList: List<AssetOrder>
    @SerializedName("Asset_orders") lateinit var asset: AssetOrders

}
