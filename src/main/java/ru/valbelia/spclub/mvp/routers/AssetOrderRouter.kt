/*
 * Shows payment pages in WebViewActivity in one of two ways: by starting it with a "url" extra, or
 * through its newInstance factory, which receives the host activity as its last argument.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class AssetOrderRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun payScreen(url : String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // LikesRouter and LotRouter pass their links under the same "url" key.
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

    fun payScreenPOST(method: String,
                      sum: String,
                      actionString: String,
                      purchase: String,
                      user: String,
                      comiss: String,
                      cart: String,
                      phone: String) {

        // Unlike payScreen, no intent is built here; starting the screen is left to newInstance,
        // which is given the host activity.
        WebViewActivity.newInstance(method, sum, actionString, purchase, user, comiss, cart, phone, activity)
    }
}
