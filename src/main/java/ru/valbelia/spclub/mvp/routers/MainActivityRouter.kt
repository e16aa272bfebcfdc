/*
 * Opens the announcements or news lists in MainActivity. Each list has one overload that passes
 * search text and one that opens the list without it.
 */
package ru.valbelia.spclub.mvp.routers

import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BaseActivity
import ru.valbelia.spclub.ui.base.BaseRouter

class MainActivityRouter(activity: BaseActivity)
    : BaseRouter(activity) {

    fun openAnnounces(searchText: String) {
        (activity as MainActivity).openAnnouncements(searchText)
    }

    fun openAnnounces() {
        (activity as MainActivity).openAnnouncements()
    }

    fun openNews(searchText: String) {
        (activity as MainActivity).openNews(searchText)
    }

    fun openNews() {
        (activity as MainActivity).openNews()
    }
}
