/*
 * Holds the offices screen's router, bound to its BaseActivity through BaseRouter; its method
 * requires that activity to be a MainActivity.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class OfficesRouter(activity: BaseActivity) : BaseRouter(activity){

    fun openOffice(){
        (activity as MainActivity)
    }
}
