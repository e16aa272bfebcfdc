/*
 * Handles navigation from an order screen: launching the comment editor for an order, and
 * returning through MainActivity's back handling.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.OrderNewCommentActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class OrderRouter(activity: BaseActivity) : BaseRouter(activity) {

    fun openComment(puorId: Int, comment : String) {
        (activity as MainActivity)
        // Launching is handed to OrderNewCommentActivity.newInstance along with the order id, the
        // existing comment text and this activity.
        OrderNewCommentActivity.newInstance(puorId, comment,activity)
    }

    fun goBack(){
        (activity as MainActivity).onBackPressed()
    }
}
