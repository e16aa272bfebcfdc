/*
 * Describes the JSON body of a single lot as Gson data classes, nested so that the outer model
 * holds a Lot, which in turn reaches purchases, organization, payment, media and categories. Each
 * property maps to its JSON key through @SerializedName, so Kotlin names can change freely while
 * the quoted keys must match the server exactly. The types hold no logic or shared state; they are
 * read-only snapshots produced by deserialization.
 */
package ru.valbelia.spclub.network_v2.models

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * The top-level id is a Double, as is Lot.id, because Gson reads a JSON number into the declared
 * type; a server value of 42 arrives as 42.0, so callers comparing against integer ids must
 * convert.
 */
data class LotResponseModel(
    @SerializedName("lot") val lot: Lot? = null,
    @SerializedName("id") val id: Double? = null,
) {
    /**
     * All fields are nullable, so any key missing from the JSON yields null. Prices arrive as text
     * (price, priceOld, lotPriceRange) and are kept unparsed, while flags such as lotHidden are
     * Ints rather than Booleans.
     */
    data class Lot(
        @SerializedName("id") val id: Double? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("original") val original: Int? = null,
        @SerializedName("count") val count: Int? = null,
        @SerializedName("count_delivery") val countDelivery: Int? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("count_info") val countInfo: CountInfo? = null,
        @SerializedName("properties") val properties: Properties? = null,
        @SerializedName("price") val price: List<PriceItem>? = null,
        @SerializedName("lot_price_range") val lotPriceRange: LotPriceRange? = null,
        @SerializedName("lot_discount") val lotDiscount: Double? = null,
        @SerializedName("price_old") val priceOld: String? = null,
        @SerializedName("liked") val liked: Boolean? = null,
        @SerializedName("catalog") val catalog: CatalogInfo? = null,
        @SerializedName("contents") val contents: List<Content>? = null,
        @SerializedName("special") val special: Special? = null,
        @SerializedName("category") val category: List<Category>? = null,
        @SerializedName("orgrate") val orgRate: Int? = null,
        @SerializedName("delivery") val delivery: String? = null,
        @SerializedName("lot_hidden") val lotHidden: Int? = null,
        @SerializedName("active") val active: Boolean? = null,
        @SerializedName("purchases") val purchases: Purchases?,
        @SerializedName("lot_code") val lotCode: String? = null,
    )

    /**
     * The three LinkedTreeMap fields are typed with Any values, so Gson fills them generically:
     * JSON numbers become Double, nested objects become LinkedTreeMap and arrays become lists.
     * LinkedTreeMap keeps the keys in the order the JSON gave them.
     */
    data class Properties(
        @SerializedName("properties_name") val propertiesName: Map<String, String>? = null,
        @SerializedName("properties_value") val propertiesValue: LinkedTreeMap<String, Any>? = null,
        @SerializedName("properties_order") val propertiesOrder: LinkedTreeMap<String, Any>? = null,
        @SerializedName("properties_addon") val propertiesAddon: LinkedTreeMap<String, Any>? = null,
    )

    /**
     * These are plain Boolean and Int fields with no defaults, so each one mirrors the JSON
     * directly. Any range check between loanLimitMin and loanLimitMax is left to whatever code
     * reads them.
     */
    data class Payment(
        @SerializedName("direct") val isDirect: Boolean?,
        @SerializedName("acquiring") val isAcquiring: Boolean?,
        @SerializedName("loan_dolyami") val loanDolyami: Boolean?,
        @SerializedName("loan_chastyami") val loanChastyami: Boolean?,
        @SerializedName("loan_split") val loanSplit: Boolean?,
        @SerializedName("loan_limit_min") val loanLimitMin: Int?,
        @SerializedName("loan_limit_max") val loanLimitMax: Int?
    )

    /**
     * This is reached only through Lot.purchases. Its state-like fields (purchaseActive,
     * purchaseState, inStockOnly) are kept as raw Ints.
     */
    data class Purchases(
        @SerializedName("id") val id: Long?,
        @SerializedName("name") val name: String?,
        @SerializedName("org") val organization: Organization?,
        @SerializedName("purchase_hide_url") val purchaseHideUrl: Int?,
        @SerializedName("brand_id") val brandId: Long?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("in_stock_only") val inStockOnly: Int?,
        @SerializedName("purchase_confirm_condition") val purchaseConfirmCondition: Int?,
        @SerializedName("purchase_active") val purchaseActive: Int?,
        @SerializedName("purchase_state") val purchaseState: Int?,
        @SerializedName("payment") val payment: Payment?
    )

    /**
     * The JSON key "colour" is mapped to the property color, so renaming the property does not
     * affect parsing.
     */
    data class Organization(
        @SerializedName("id") val id: Long?,
        @SerializedName("name") val name: String?,
        @SerializedName("avatar") val avatar: Avatar?,
        @SerializedName("colour") val color: String?,
        @SerializedName("rank") val rank: String?,
        @SerializedName("online") val isOnline: Boolean?,
        @SerializedName("user_email") val userEmail: String?,
        @SerializedName("show_tickets") val showTickets: Int?,
    )

    /**
     * Each entry pairs a list of property strings with a price string, so one lot can carry
     * several prices.
     */
    data class PriceItem(
        @SerializedName("properties") val properties: List<String>? = null,
        @SerializedName("price") val price: String? = null,
    )

    /**
     * The bounds stay as strings exactly as sent; a value such as "1500.00" must be parsed by the
     * caller before any comparison.
     */
    data class LotPriceRange(
        @SerializedName("min") val min: String? = null,
        @SerializedName("max") val max: String? = null,
    )

    /**
     * Unlike most classes here, every field is non-nullable and has no default, and the numeric
     * fields are Doubles, so brand 7 is read as 7.0.
     */
    data class CatalogInfo(
        @SerializedName("id") val id: Double,
        @SerializedName("name") val name: String,
        @SerializedName("brand") val brand: Double,
        @SerializedName("count") val count: Double,
        @SerializedName("in_stock") val inStock: Double,
        @SerializedName("catalog_currency") val catalogCurrency: String,
        @SerializedName("currency_symbol") val currencySymbol: String,
    )

    /**
     * A content entry may carry an image, a video or both; whichever key is absent stays null.
     */
    data class Content(
        @SerializedName("image") val image: Image? = null,
        @SerializedName("video") val video: Video? = null,
    )

    /**
     * The width and height arrive as separate Ints alongside ratio, which is kept as a string.
     */
    data class Image(
        @SerializedName("type") val type: String? = null,
        @SerializedName("original") val original: String? = null,
        @SerializedName("thumb") val thumb: String? = null,
        @SerializedName("hires") val hires: String? = null,
        @SerializedName("width") val width: Int? = null,
        @SerializedName("height") val height: Int? = null,
        @SerializedName("prefix") val prefix: Int? = null,
        @SerializedName("ratio") val ratio: String? = null,
    )

    data class Video(
        @SerializedName("type") val type: String? = null,
        @SerializedName("src") val src: String? = null,
        @SerializedName("layout") val layout: String? = null,
    )

    data class Special(
        @SerializedName("name") val name: String? = null,
        @SerializedName("color") val color: String? = null,
    )

    /**
     * The id, name and badgeColor fields are declared non-nullable, while count, filter and badge
     * may be null.
     */
    data class Category(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("count") val count: Int?,
        @SerializedName("filter") val filter: Int?,
        @SerializedName("badge") val badge: Int?,
        @SerializedName("badge_color") val badgeColor: String,
    )

    data class CountInfo(
        @SerializedName("orders") val orders: Int? = null,
        @SerializedName("likes") val likes: Int? = null,
        @SerializedName("comments") val comments: Int? = null,
    )

    data class Avatar(
        @SerializedName("128") val size128: String?,
        @SerializedName("60") val size60: String?,
    )
}
