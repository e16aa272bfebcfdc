/*
 * Holds the main page payload as one list per block, each read from a key named after that block's
 * type.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

/**
 * The property initializers give a no-arg constructor, so Gson runs it and any block key the
 * response omits stays an empty list.
 */
class MainPageModel: BaseResponse() {
    @SerializedName("TYPE_BANNER_LARGE")
    var bannerLargeList: List<Advert> = ArrayList()

    @SerializedName("TYPE_BANNER_LARGE_MAJOR")
    var bannerLargeMajorList: List<Advert> = ArrayList()

    @SerializedName("TYPE_BANNER")
    var bannerList: List<Advert> = ArrayList()

    @SerializedName("TYPE_ANNOUNCE")
    var announceList: List<AnnounceItem> = ArrayList()

    @SerializedName("TYPE_CATEGORY")
    var categoryList: List<CategoryItem> = ArrayList()

    /**
     * TYPE_LOT_TOP_SALE and the three purchase keys have no same-named constant in
     * MainPageListItem, unlike TYPE_BANNER_LARGE or TYPE_NEWS.
     */
    @SerializedName("TYPE_LOT_TOP_SALE")
    var lotTopSaleList: List<LotItem> = ArrayList()

    @SerializedName("TYPE_PURCHASE_OPEN")
    var purchaseOpenList: List<Purchase> = ArrayList()

    @SerializedName("TYPE_PURCHASE_CLOSE")
    var purchaseCloseList: List<Purchase> = ArrayList()

    @SerializedName("TYPE_PURCHASE_FAST")
    var purchaseFastList: List<Purchase> = ArrayList()

    @SerializedName("TYPE_LOT_COMMENT_LAST")
    var commentLastList: List<CommentItem> = ArrayList()

    @SerializedName("TYPE_NEWS")
    var newsList: List<NewsItem> = ArrayList()
}
