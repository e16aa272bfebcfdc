/*
 * Forwards navigation requests from the announcement screen to MainActivity. Every method casts
 * the host activity, so a host that is not MainActivity throws ClassCastException.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.network.model.PiarTarget
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class AnnouncementRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun openPiar(piarTarget: PiarTarget?) {
        // A null target is silently ignored and no screen opens.
        if (piarTarget != null)
            (activity as MainActivity).openPiar(piarTarget)
    }

    fun openAnnounce(announceId: Int) {
        (activity as MainActivity).openAnnouncement(announceId)
    }

    fun openMainPage() {
        (activity as MainActivity).openMainPage()
    }

    fun openUserProfile(user: User) {
        (activity as MainActivity).openUserProfile(user, false)
    }
}
