/*
 * Forwards payment actions to the router. The first overload appends the sum to the action string,
 * and the second passes form fields unchanged for a POST payment screen.
 */
package ru.valbelia.spclub.mvp.presenters

import javax.inject.Inject

import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.routers.AnyCardPayRouter
import ru.valbelia.spclub.mvp.views.AnyCardPayView

class AnyCardPayPresenter @Inject constructor(private val resourceProvider: ResourceProvider

) : BasePresenter<AnyCardPayView, AnyCardPayRouter>() {
    fun onPayClick(action: String, sum: Float, purchase: Int) {
        // The Float is turned into text by its default string form, so action "pay?id=3" with sum
        // 150.5 gives "pay?id=3&summ=150.5", and a sum of 100 gives "&summ=100.0".
        val final_action = action + "&summ=" + sum
        router!!.payScreen(final_action, purchase)
    }

    /**
     * The arguments reach payScreenPOST unchanged and in the same order.
     */
    fun onPayClick(method: String, sum: String, actionString: String,
                   purchase: Int, user: String, comiss: String, cart: String, phone: String, name: String, birthdate: String) {
        router!!.payScreenPOST(method, sum, actionString, purchase, user, comiss, cart, phone, name, birthdate)
    }
}
