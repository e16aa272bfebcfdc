/*
 * A mutable data class for one payment-list row; id, date, isCanDelete and isPayment have no
 * defaults, so every constructor call must supply them.
 */
package ru.valbelia.spclub.network.model

import java.util.Date

data class PaymentListItem(

        var id: Int,
        var dateText: String = "",
        var date: Date,
        var title: String = "",
        var sum: String = "",
        var comment: String = "",
        var status: String = "",
        var state: Int = 0,
        var isCanDelete: Boolean,
        var isPayment: Boolean
)
