/*
 * After a refund request is sent, shows a confirmation snackbar and leaves the refund screen
 * through MainActivity's back handling.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class RefundRouter (activity: BaseActivity) : BaseRouter(activity) {

    /**
     * The snackbar is shown on the activity before the back step, so it is not tied to the screen
     * being closed.
     */
    fun returnToOrder() {
        (activity as MainActivity)
            .showSnackbar("Заявка на возврат отправлена")
        (activity as MainActivity).onBackPressed()
    }


}
