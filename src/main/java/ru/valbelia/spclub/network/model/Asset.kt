/*
 * Single review entry for a ReviewListItem list; its brand, datetime and message are lateinit, so
 * reading one that Gson left unset throws, and its type is fixed at 20.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class Asset : BaseResponse(), ReviewListItem {
    @SerializedName("asset_brand")
    lateinit var assetBrand: String
    @SerializedName("asset_datetime")
    lateinit var dateTime: String
    @SerializedName("message")
    lateinit var message: String

    override val type get() = 20
}
