/*
 * View contract that receives a list of Showroom items to display.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.Showroom
import ru.valbelia.spclub.ui.base.BaseView

interface ShowroomsView : BaseView {

    fun showShowrooms(showrooms: List<Showroom>)

}
