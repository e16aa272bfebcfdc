/*
 * Exposes order, payment, refund and asset operations as one-line delegations to the network
 * client, with no caching, retry or mapping here. Most calls are keyed by puorId, while payments
 * and refunds use their own ids. The class keeps no state between calls.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.OrderAsset
import ru.valbelia.spclub.network.model.OrderItemDelay
import ru.valbelia.spclub.network.model.OrderItemInfo
import ru.valbelia.spclub.network.model.Refund

class OrderInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {

    /**
     * These four have no declared type, so their return type is whatever the matching
     * NetworkClient method declares.
     */
    fun getOrder(puorId: Int) = networkClient.getOrder(puorId)
    /**
     * The new count is passed through as given, with no range check here.
     */
    fun setOrderCount(puorId: Int, newCount: Int) = networkClient.setOrdersCount(puorId, newCount)
    fun deleteOrder(puorId: Int) = networkClient.deleteOrder(puorId)
    fun ordersCartTab(map: Map<String, String>) = networkClient.ordersCartTab(map)
    fun getOrderInfo(puorId: Int): Single<List<OrderItemInfo>> = networkClient.getOrderInfo(puorId)
    fun getAdditionalSaving(puorId: Int): Single<OrderItemDelay> = networkClient.getAdditionalSaving(puorId)
    fun setAdditionalSaving(puorId: Int, delayText: String, accept: Int): Single<OrderItemDelay> = networkClient.setAdditionalSaving(puorId, delayText, accept)
    fun archiveOrder(puorId: Int, isArchived: Boolean) = networkClient.archiveOrder(puorId, isArchived)

    /**
     * Takes a payment id, not the order's puorId.
     */
    fun deletePayment(paymentId: Int) = networkClient.ordersPaymentDelete(paymentId)
    /**
     * The refund amount goes through as a String, not parsed or checked here.
     */
    fun addRefund(comment: String, good: String, bank: String, sum: String, refundId: Int): Single<Refund> = networkClient.ordersRefund(comment, good, bank, sum, refundId)
    /**
     * Completable, so the caller learns only whether the call succeeded or failed.
     */
    fun deleteRefund(refundId: Int): Completable = networkClient.ordersRefundDelete(refundId)

    fun getOrderAsset(puorId: Int): Single<OrderAsset> = networkClient.orderGetAsset(puorId)
    fun setOrderAsset(puorId: Int, map: Map<String, String>): Single<OrderAsset> = networkClient.orderSetAsset(puorId, map)
}
