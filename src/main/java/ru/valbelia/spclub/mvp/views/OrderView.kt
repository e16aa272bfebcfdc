/*
 * Callbacks for one order screen: the Order itself, its info rows, the current OrderLite, and a
 * dialog for an OrderItemDelay tied to a puorId.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.OrderItemDelay
import ru.valbelia.spclub.network.model.OrderItemInfo
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.ui.base.BaseView

interface OrderView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setOrder(order: Order)

    /**
     * Accepts null, so the screen must cope with having no current OrderLite.
     */
    fun setCurrentCurdLite(orderLite: OrderLite?)

    fun openAdditionalSavingDialog(info: OrderItemDelay, puorId: Int)

    fun setOrderInfo(info: List<OrderItemInfo>)
}
