/*
 * Turns numeric status codes from payment and refund records into display states, each with a
 * Russian label, an icon and a theme tint color. The same number means different states depending
 * on which factory is called, so the caller must already know whether the record is a payment or a
 * refund. Codes that neither factory knows give null rather than a default state.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info.enums

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.DoDisturb
import androidx.compose.material.icons.outlined.Outbox
import androidx.compose.material.icons.outlined.WatchLater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import ru.valbelia.spclub.ui.new_ui.theme.green
import ru.valbelia.spclub.ui.new_ui.theme.orange
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.red

/**
 * typeName is the visible label, and tintColor colors typeIcon, so failure states share red with
 * the same icon.
 */
enum class EOrderInfoPaymentIState(val typeName : String, val typeIcon: ImageVector, val tintColor: Color) {
    PAYMENT_SUCCESS("Передано организатору", Icons.Default.CheckCircle, tintColor = green),
    PAYMENT_FAILED("Отклонено организатором", Icons.Outlined.DoDisturb, tintColor = red),
    REFUND_SUCCESS("Сделан возврат", Icons.Outlined.Outbox, tintColor = purple),
    REFUND_FAILED("Заявка отклонена", Icons.Outlined.DoDisturb, tintColor = red),
    REFUND_WAITING("Ожидает рассмотрения", Icons.Outlined.WatchLater, tintColor = orange);

    companion object {
        /**
         * Only 0 and 10 are known here: 0 gives PAYMENT_FAILED, 10 gives PAYMENT_SUCCESS, and 20
         * gives null.
         */
        fun fromPayment(state: Int): EOrderInfoPaymentIState? {
            return when (state) {
                0 -> EOrderInfoPaymentIState.PAYMENT_FAILED
                10 -> EOrderInfoPaymentIState.PAYMENT_SUCCESS
                else -> null
            }
        }

        /**
         * Refund codes add 20, so fromRefund(20) gives REFUND_FAILED while fromPayment(20) gives
         * null.
         */
        fun fromRefund(state: Int): EOrderInfoPaymentIState? {
            return when (state) {
            0 -> EOrderInfoPaymentIState.REFUND_WAITING
            10 -> EOrderInfoPaymentIState.REFUND_SUCCESS
            20 -> EOrderInfoPaymentIState.REFUND_FAILED
            else -> null
        }
        }
    }
}
