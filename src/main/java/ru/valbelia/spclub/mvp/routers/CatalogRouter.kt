/*
 * Routes catalog actions to MainActivity: it opens a lot by id or a PiarTarget. A null target
 * opens nothing, and a host that is not MainActivity fails the cast.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.network.model.PiarTarget
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class CatalogRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun openLot(lotId : Int) {
        (activity as MainActivity).openLot(lotId)
    }

    fun openPiar(piarTarget: PiarTarget?) {
        if (piarTarget != null)
            (activity as MainActivity).openPiar(piarTarget)
    }

}
