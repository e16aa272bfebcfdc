/*
 * Opens a payment URL in a separate WebViewActivity, passed under the "url" extra, the same way
 * AssetOrderRouter.payScreen does.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class LikesRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun payScreen(url : String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

}
