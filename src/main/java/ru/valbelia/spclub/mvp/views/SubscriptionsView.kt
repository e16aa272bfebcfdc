/*
 * View contract for a subscriptions screen, with callbacks for the loading state, an error message
 * and the list data.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.Subscription
import ru.valbelia.spclub.ui.base.BaseView

interface SubscriptionsView : BaseView {

    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setError(message: String)

    /**
     * viewType defaults to 0 when a caller omits it.
     */
    fun setSubscriptions(subscriptions: List<Subscription>, viewType: Int = 0)
}
