/*
 * Navigates from a lot screen to its comment list or to a new-comment form in MainActivity. It
 * also opens an additional-info link in WebViewActivity.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class LotRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun viewCommentsScreen(lotId: Int, lotName : String) {
        (activity as MainActivity).openLotComments(lotId, lotName)
    }

    fun newCommentScreen(lotId : Int) {
        (activity as MainActivity).openNewLotComment(lotId)
    }

    fun openAdditionalInfo(link: String) {
        // The link opens in a separate activity started on top of the current one, not in a
        // fragment inside MainActivity.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", link)
        activity.startActivity(intent)
    }

}
