/*
 * Extends Lot with the comments posted on it, read from the comments key. It adds no other state:
 * the constructor only forwards its parameters to Lot, and all lot data lives in the superclass.
 * Callers read the public comments property, while the nullable backing field stays private, so no
 * caller has to handle a missing list.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter goes to Lot unchanged and in the same order. A parameter added to Lot must be
 * added both here and in the super call below, in the matching position, or arguments shift onto
 * the wrong fields.
 */
class LotsComments(
        lotId: Int,
        catalogId: Int,
        catalogs: Catalog?,
        lotName: String,
        lotCostFormat: String?,
        lotOldCost: Float?,
        lotOldCostFormat: String?,
        lotDeliveryFormat: String?,
        lotOrgrateFormat: String?,
        lotOrgrateCostFormat: String?,
        lotFullCost: String?,
        lotFullCostFormat: String,
        lotDescriptionClear: String,
        lotDescription: String,
        propertiesAsArrayId: List<GoodsParam>,
        lotHidden: Int?,
        lotSpecialStatus: LotSpecial?,
        lotSize: LotSize?,
        lotOriginal: Int,
        lotOrdersCount: Int,
        lotLikesCount: Int,
        lotCommentsCount: Int,
        lotCode: String?,
        lotHref: LotHref?,
        createdAt: Long?,
        modifiedAt: Int?,
        mainImg: String?,
        mainThumbImg: String?,
        lotsImg: List<GoodsImage>,
        videos: List<LotVideo>,
        myLike: Boolean,
        active: Boolean,
        mainVideo: Boolean,
        bundle: Boolean,
        lotCount: Int,
        lotShippingWaitFormat: String?,
        lotShippingWaitDate: String?,
        sizeTable: LotSizeTable?,
        sizeAsset: String?,
        comparison: List<PriceComparison>
) : Lot(
        lotId,
        catalogId,
        catalogs,
        lotName,
        lotCostFormat,
        lotOldCost,
        lotOldCostFormat,
        lotDeliveryFormat,
        lotOrgrateFormat,
        lotOrgrateCostFormat,
        lotFullCost,
        lotFullCostFormat,
        lotDescriptionClear,
        lotDescription,
        propertiesAsArrayId,
        lotHidden,
        lotSpecialStatus,
        lotSize,
        lotOriginal,
        lotOrdersCount,
        lotLikesCount,
        lotCommentsCount,
        lotCode,
        lotHref,
        createdAt,
        modifiedAt,
        mainImg,
        mainThumbImg,
        lotsImg,
        videos,
        myLike,
        active,
        mainVideo,
        bundle,
        lotCount,
        lotShippingWaitFormat,
        lotShippingWaitDate,
        sizeTable,
        sizeAsset,
        comparison
) {
    // Gson builds this class without running its constructor, so a lot without a comments key
    // leaves the field null; comments then reads as an empty list.
    @SerializedName("comments")
    private var commentsOrNull: List<LotsComment>? = null
    // An explicit comments: null in the JSON also sets the field to null, so it too reads as an
    // empty list here.
    val comments: List<LotsComment>
        get() = commentsOrNull ?: ArrayList()
}
