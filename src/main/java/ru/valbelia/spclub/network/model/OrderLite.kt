/*
 * Gson model of a summary order shown as a row in OrdersRecyclerAdapter, carrying its purchase,
 * post, warehouse office, status list and flags for archiving and assets.
 */
package ru.valbelia.spclub.network.model

import com.google.gson.annotations.SerializedName

import ru.valbelia.spclub.ui.adapters.OrdersRecyclerAdapter

class OrderLite : BaseResponse(), OrdersRecyclerAdapter.OrdersPageListItem {
    /**
     * The fixed view type 12 identifies this row kind to the adapter.
     */
    override fun getViewType(): Int = 12

    @SerializedName("puor_id")
    var puorId: Int = 0
    @SerializedName("puor_arhiv")
    var puorArhiv: Int = 0
    @SerializedName("purchases")
    var purchases: Purchase? = null
        /**
         * The private setter leaves the purchase read-only outside the class; Gson fills it by
         * reflection.
         */
        private set
    @SerializedName("puor_need_payment")
    var puorNeedPayment: Boolean = false
    @SerializedName("puor_need_payment_money_text")
    var puorNeedPaymentMoneyText: String = ""
    @SerializedName("user_post")
    var userPost: UserPost? = null
    @SerializedName("isCanToArchive")
    var canToArchive: Boolean = true

    @SerializedName("sklad_offices")
    var skladOffice: SkladOffice? = null
    @SerializedName("order_status")
    val orderStatusList = mutableListOf<OrderStatus>()
    @SerializedName("order_comment_org_count")
    var orderCommentOrgCount: Int = 0
    @SerializedName("isCanAsset")
    var isCanAsset:Boolean = false

}
