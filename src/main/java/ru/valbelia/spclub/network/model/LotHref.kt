/*
 * Holds a lot's link record parsed from JSON; each id stays null and lotHref stays empty when its
 * key is absent.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

class LotHref {
    @SerializedName("lot_href_id")
    var lotHrefId: Long? = null

    @SerializedName("lot_id_new")
    var lotIdNew: Long? = null

    @SerializedName("lots_comment_group_id")
    var lotsCommentsGroup: String? = null

    @SerializedName("lot_href")
    var lotHref: String = ""
}
