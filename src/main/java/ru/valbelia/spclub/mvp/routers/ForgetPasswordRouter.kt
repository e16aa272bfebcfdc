/*
 * Leaves the password recovery screen by triggering the host MainActivity's back handling rather
 * than opening a new screen.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class ForgetPasswordRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun nextScreen() {
        (activity as MainActivity).onBackPressed()
    }

}
