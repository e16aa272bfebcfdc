/*
 * Starts a WebViewActivity that shows the help page when the user profile screen asks for help.
 */
package ru.valbelia.spclub.mvp.routers

import android.content.Intent
import ru.valbelia.spclub.ui.activities.WebViewActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class UserProfileRouter(activity: BaseActivity) : BaseRouter(activity) {

    fun helpScreen() {
        val i = Intent(activity, WebViewActivity::class.java)
        // The page address is passed as a string extra under the key "url".
        i.putExtra("url", "https://shop.example/help/1")
        activity.startActivity(i)
    }
}
