/*
 * Routes from news screens to a single news item, the main page or a user's profile, delegating
 * each step to MainActivity after a cast that requires that host.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class NewsRouter(activity: BaseActivity) : BaseRouter(activity) {

    fun openNews() {}

    fun openNews(newsId: Int) {
        (activity as MainActivity).openNews(newsId)
    }

    fun openMainPage() {
        (activity as MainActivity).openMainPage()
    }

    /**
     * Every profile opened from here is passed a fixed false second argument.
     */
    fun openUserProfile(user: User) {
        (activity as MainActivity).openUserProfile(user, false)
    }
}
