/*
 * Forwards navigation from the subscriptions screen to the hosting MainActivity. Both methods cast
 * the router's activity, so they throw ClassCastException if it is any other activity.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.mvp.views.MainActivityView
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class SubscriptionsRouter(activity: BaseActivity) : BaseRouter(activity) {

    /**
     * The call goes through MainActivityView, so isMe keeps its interface default of false.
     */
    fun userProfile(user: User) {
        ((activity as MainActivity) as MainActivityView).openUserProfile(user)
    }

    fun openPurchase(purchaseId: Int) {
        (activity as MainActivity).openPurchase(purchaseId)
    }
}
