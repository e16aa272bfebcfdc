/*
 * Gson model of an advert: a link target plus a nested image and a nested order block, each field
 * bound to its JSON key by SerializedName.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

data class Advert(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("image") val image: AdvertImage,
    @SerializedName("ord") val ord: AdvertOrder
) {

    /**
     * The upper-case JSON keys ERID and ERIR are read into the lower-case Kotlin properties erid
     * and erir.
     */
    data class AdvertOrder(
        @SerializedName("ERID") val erid: String,
        @SerializedName("ERIR") val erir: String,
        @SerializedName("name") val name: String,
        @SerializedName("inn") val inn: String
    )

    data class AdvertImage(
        @SerializedName("url") val url: String,
        @SerializedName("type") val type: String,
        @SerializedName("size_x") val xSize: Int,
        @SerializedName("size_y") val ySize: Int
    )

}
