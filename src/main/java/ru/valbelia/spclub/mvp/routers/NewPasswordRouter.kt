/*
 * Sends the user from the new-password screen either to the profile screen or back to password
 * restore, both through MainActivity, so the activity must be that type.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class NewPasswordRouter(activity: BaseActivity) : BaseRouter(activity) {

    fun openProfileScreen() {
        (activity as MainActivity).openProfileScreen()
    }

    fun openRestoreScreen() {
        (activity as MainActivity).openRestorePassword()
    }
}
