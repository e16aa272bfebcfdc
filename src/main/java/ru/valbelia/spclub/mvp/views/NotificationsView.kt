/*
 * Callbacks for the notifications list: loading state, then the notifications together with an
 * isChatEnd flag.
 */
package ru.valbelia.spclub.mvp.views

import ru.valbelia.spclub.network.model.Notify
import ru.valbelia.spclub.ui.base.BaseView

interface NotificationsView : BaseView {
    fun showLoading(loading: Boolean, showProgress: Boolean)

    fun setNotifications(notifications: List<Notify>, isChatEnd: Boolean)
}
