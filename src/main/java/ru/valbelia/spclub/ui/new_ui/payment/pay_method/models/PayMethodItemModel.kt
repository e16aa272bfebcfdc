/*
 * Holds display data for one payment method: type code, label texts, logo sources and SBP or QR
 * flags.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method.models

import androidx.compose.ui.graphics.vector.ImageVector

data class PayMethodItemModel(
    val type: Int,
    val text: String,
    val supportingText: String? = null,
    val logoPath: String?,
    val baseLogo: ImageVector?,
    val isSbp: Boolean,
    val isQr: Boolean,
)
