/*
 * One payment or refund row as shown on the order screen. Texts arrive preformatted, and state
 * stays null when the status code was unknown.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info.models

import ru.valbelia.spclub.ui.new_ui.orders.order_info.enums.EOrderInfoPaymentIState

data class OrderInfoItemModel(
    val id: Int,
    val sumOfPayment: String,
    val state: EOrderInfoPaymentIState?,
    val dataFormated: String?,
    val userComment: String?,
    val merchantComment: String?,
    val isCanBeDeleted: Boolean?,
    val checkUrl: String?,
    val isRefund: Boolean = false
)
