/*
 * Gson-mapped purchase record that extends BaseResponse and acts as a purchase list row of type
 * TYPE_PURCHASE_INFO. Because every property has an initializer or is lateinit, the class has a
 * no-arg constructor, so missing JSON keys leave the defaults of 0, "" or null. PurchaseHintItem
 * subclasses it.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

open class Purchase : BaseResponse(), PurchaseListItem {

    @SerializedName("purchase_id")
    var purchaseId: Int = 0

    @SerializedName("purchase_name")
    var purchaseName: String = ""

    /**
     * The lateinit strings (logo, url, images, state text) throw
     * UninitializedPropertyAccessException when read if the JSON omitted the key or sent null.
     */
    @SerializedName("purchase_logo")
    lateinit var purchaseLogo: String

    /**
     * Nullable, so an absent state stays apart from every numeric state.
     */
    @SerializedName("purchase_state")
    var purchaseState: Int? = null

    @SerializedName("purchase_url")
    lateinit var purchaseUrl: String

    @SerializedName("purchase_img")
    lateinit var purchaseImg: String

    @SerializedName("purchase_img_thumbnail")
    lateinit var purchaseImgThumbnail: String

    @SerializedName("purchase_description")
    var purchaseDescription: String? = null

    @SerializedName("purchase_news")
    var purchaseNews: String? = null

    @SerializedName("purchase_news_payment")
    var purchaseNewsPayment: String? = null

    @SerializedName("purchase_rules")
    var purchaseRules: String? = null

    @SerializedName("user")
    var user: User? = null

    @SerializedName("brand")
    var brand: Brand? = null

    @SerializedName("brand_id")
    var brandId: Int? = null

    @SerializedName("state_text")
    lateinit var stateText: String

    /**
     * An Int flag rather than a Boolean; it stays 0 when the key is absent.
     */
    @SerializedName("for_noobies")
    var forNoobies: Int = 0

    /**
     * Nine rule slots, read from keys with the plural "purchases_" prefix unlike the
     * "purchase_rules" key above; each is null when absent.
     */
    @SerializedName("purchases_rule1")
    var purchaseRule1: String? = null

    @SerializedName("purchases_rule2")
    var purchaseRule2: String? = null

    @SerializedName("purchases_rule3")
    var purchaseRule3: String? = null

    @SerializedName("purchases_rule4")
    var purchaseRule4: String? = null

    @SerializedName("purchases_rule5")
    var purchaseRule5: String? = null

    @SerializedName("purchases_rule6")
    var purchaseRule6: String? = null

    @SerializedName("purchases_rule7")
    var purchaseRule7: String? = null

    @SerializedName("purchases_rule8")
    var purchaseRule8: String? = null

    @SerializedName("purchases_rule9")
    var purchaseRule9: String? = null

    @SerializedName("lot_sale")
    var lotSale: Int = 0

    /**
     * Null when absent, so readers see three states: true, false or unknown.
     */
    @SerializedName("free_delivery")
    var freeDelivery: Boolean? = null

    /**
     * The same for every instance; PurchaseHintItem inherits it unchanged.
     */
    override val type: Int
        get() = PurchaseListItem.TYPE_PURCHASE_INFO

}
