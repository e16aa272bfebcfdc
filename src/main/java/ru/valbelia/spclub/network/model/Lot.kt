/*
 * A lot as Gson maps it from JSON, with each snake_case or camelCase key bound to a property, and
 * a list item of view type 200. A few derived members turn raw fields into display data. The price
 * table minimum is formatted through CurrencyUtils. Stock count and the active flag pick a
 * delivery status whose enum carries resource ids. The formatted cost string is parsed back into a
 * number.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Locale
import ru.valbelia.spclub.R
import ru.valbelia.spclub.utils.CurrencyUtils

open class Lot (
    @SerializedName("lot_id")
    val lotId: Int,
    @SerializedName("catalog_id")
    val catalogId: Int,
    @SerializedName("catalogs")
    val catalogs: Catalog? = null,
    @SerializedName("lot_name")
    val lotName: String,
    @SerializedName("lot_cost_format")
    val lotCostFormat: String? = null,
    @SerializedName("lot_old_cost")
    val lotOldCost: Float? = null,
    @SerializedName ("lot_old_cost_format")
    val lotOldCostFormat: String? = null,
    @SerializedName("lot_delivery_format")
    val lotDeliveryFormat: String? = null,
    @SerializedName("lot_orgrate_format")
    val lotOrgrateFormat: String? = null,
    @SerializedName("lot_orgrate_cost_format")
    val lotOrgrateCostFormat: String? = null,
    @SerializedName("lot_full_cost")
    val lotFullCost: String? = null,
    @SerializedName("lot_full_cost_format")
    val lotFullCostFormat: String,
    @SerializedName("lot_description_clear")
    val lotDescriptionClear: String,
    @SerializedName("lot_description")
    val lotDescription: String,
    @SerializedName("propertiesAsArrayId")
    val propertiesAsArrayId: List<GoodsParam> = listOf(),
    @SerializedName("lot_hidden")
    val lotHidden: Int? = null,
    @SerializedName("lot_special_status")
    val lotSpecialStatus: LotSpecial? = null,
    @SerializedName("size")
    val lotSize: LotSize? = null,
    @SerializedName("lot_original")
    val lotOriginal: Int = 0,
    @SerializedName("orders_count")
    val lotOrdersCount: Int,
    @SerializedName("likes_count")
    var lotLikesCount: Int,
    @SerializedName("comments_count")
    val lotCommentsCount: Int = 0,
    @SerializedName("lot_code")
    val lotCode: String? = null,
    @SerializedName("lot_href")
    val lotHref: LotHref? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("modified_at")
    val modifiedAt: Int? = null,
    @SerializedName("main_img")
    val mainImg: String? = null,
    @SerializedName("main_thumb_img")
    val mainThumbImg: String? = null,
    @SerializedName("lots_img")
    val lotsImg: List<GoodsImage> = emptyList(),
    @SerializedName("lots_video")
    val videos: List<LotVideo> = emptyList(),
    @SerializedName("is_my_like")
    var myLike: Boolean = false,
    @SerializedName("isActive")
    val active: Boolean,
    @SerializedName("isMainVideo")
    val mainVideo: Boolean = false,
    @SerializedName("isBundle")
    val bundle: Boolean,
    @SerializedName("lot_count")
    val lotCount: Int,
    @SerializedName("lot_shipping_wait_format")
    val lotShippingWaitFormat: String? = null,
    @SerializedName("lot_shipping_wait_date")
    val lotShippingWaitDate: String? = null,
    @SerializedName("size_table")
    val sizeTable: LotSizeTable? = null,
    @SerializedName("size_asset")
    val sizeAsset: String? = null,
    @SerializedName("comparison")
    val comparison: List<PriceComparison> = emptyList(),
    @SerializedName("priceTableApi")
    val priceTable: PriceTable? = null
): BaseResponse(), LotsListItem {

    // Null when there is no price table or it has no minimum; otherwise the minimum is passed to
    // CurrencyUtils.format.
    val minPrice: String?
        get() {
            return priceTable?.minPrice?.let { CurrencyUtils.format(it) }
        }
    val deliveryStatus: DeliveryStatus?
        get() = when {
            lotCount > 0 -> DeliveryStatus.IN_STOCK
            !active      -> DeliveryStatus.UNAVAILABLE
            else         -> null
        }

    // Each status bundles the Android color and string resource ids a view needs to show it:
    // background color, text color, title and description.
    enum class DeliveryStatus(val backgroundColorId: Int, val textColorId: Int, val titleId: Int, val descriptionId: Int) {
        IN_STOCK(R.color.colorLightGreen, R.color.colorGreen, R.string.lot_delivery_ready, R.string.lot_ready_text),
        UNAVAILABLE(R.color.colorLightRed, R.color.colorLabelRed, R.string.lot_unavalible_status, R.string.lot_unavalible_desc)
    }

    // Keeps only digits and commas of the formatted cost before parsing it
    fun lotCost(): Double? {
        // A null cost, or one with nothing left after filtering, skips parsing and reaches the
        // final null return.
        val formatted = lotCostFormat?.replace("[^0-9,]".toRegex(), "")?.takeIf { it.isNotBlank() }

        if (formatted != null) {
            return try {
                // The comma is read as the decimal separator: "1 250,50 руб." filters to
                // "1250,50", which is 1250.5. A period is stripped, so "1,250.50" becomes
                // "1,25050".
                NumberFormat.getInstance(Locale("ru", "RU")).parse(formatted)?.toDouble()
            } catch (e: Exception) {
                // A parse failure gives null, the same as a missing cost; for example, a lone
                // comma passes the blank check but cannot be parsed.
                null
            }
        }

        return null
    }

    // View type 200 separates lots from the other LotsListItem kinds, such as 300 for the likes
    // pager and 400 for adverts.
    override val type: Int get() = 200

}
