/*
 * Sends a non-null PiarTarget to MainActivity.openPiar and ignores null. The host must be
 * MainActivity, or the cast throws ClassCastException.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.network.model.PiarTarget
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class CategoriesRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun openPiar(piarTarget: PiarTarget?) {
        if (piarTarget != null)
            (activity as MainActivity).openPiar(piarTarget)
    }

}
