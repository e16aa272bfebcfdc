/*
 * Closes the comment-entry activity, either reporting cancellation to its caller or finishing
 * without setting a result here.
 */
package ru.valbelia.spclub.mvp.routers

import android.app.Activity.RESULT_CANCELED

import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class NewCommentRouter(activity: BaseActivity) : BaseRouter(activity){

    fun back(){
        // The result must be set before finish so the launching activity receives it.
        activity.setResult(RESULT_CANCELED)
        activity.finish()
    }
    fun setResult(){

        activity.finish()
    }
}
