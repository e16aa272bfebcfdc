/*
 * Leaves the notifications screen by triggering the host MainActivity's back handling, so the
 * destination is whatever that back step yields.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class NotificationsRouter(activity: BaseActivity) : BaseRouter(activity){
    fun nextScreen(){
        (activity as MainActivity).onBackPressed()
    }
}
