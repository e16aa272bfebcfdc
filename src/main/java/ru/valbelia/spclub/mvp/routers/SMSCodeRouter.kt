/*
 * Moves from SMS code entry to the profile screen through MainActivity; the cast requires that
 * host activity.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class SMSCodeRouter(activity: BaseActivity) : BaseRouter(activity) {

    fun openProfileScreen() {
        (activity as MainActivity).openProfileScreen()
    }

}
