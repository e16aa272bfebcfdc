/*
 * Callbacks for the orders list: setOrders and addOrders deliver batches of OrderLite, plus
 * barcode entries, response errors and the user's own data.
 */
package ru.valbelia.spclub.mvp.views

import retrofit2.Response
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.ui.base.BaseView

interface OrdersView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setOrders(orders: List<OrderLite>)

    fun addOrders(orders: List<OrderLite>)

    /**
     * Callers may pass a null count, and summ arrives as text rather than a number.
     */
    fun addBarcode(barcode: Barcode, count: Int?, summ: String, username: String)

    fun showResponseError(e: Response<*>)

    fun setUserData(user: UserSelf)
}
