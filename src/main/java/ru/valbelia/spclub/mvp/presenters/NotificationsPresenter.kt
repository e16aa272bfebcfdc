/*
 * Loads notifications page by page through MessagesInteractor, keeps the loaded items in
 * notificationList, and passes that list to the view with a flag that says whether the end has
 * been reached. Before each request, getNotifications either moves pageNum forward or resets it to
 * 1. On failure, or when no view is attached, the callback moves pageNum back so the next call
 * asks for the same page again. readAllNotifications marks every notification as read on the
 * server and then reloads from page one. Each request runs on the configured background scheduler,
 * and its result is delivered on the main scheduler.
 */
package ru.valbelia.spclub.mvp.presenters

import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.MessagesInteractor
import ru.valbelia.spclub.mvp.routers.NotificationsRouter
import ru.valbelia.spclub.mvp.views.NotificationsView
import ru.valbelia.spclub.network.model.Notify
import ru.valbelia.spclub.preferences.PreferencesManager
import javax.inject.Inject

class NotificationsPresenter @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val messagesInteractor: MessagesInteractor,
    private val presenterConfiguration: PresenterConfiguration,
    private val preferencesManager: PreferencesManager
) :
    BasePresenter<NotificationsView, NotificationsRouter>() {

    var notificationList: MutableList<Notify> = mutableListOf()
    private var pageNum = 1
    private var endList = false

    /**
     * When nextPage is true, pageNum goes up by one (for example from 2 to 3). Otherwise it goes
     * back to 1 and endList is cleared, so paging can start over.
     */
    fun getNotifications(showProgress: Boolean, nextPage: Boolean = false) {
        if (nextPage) pageNum++ else {
            pageNum = 1
            endList = false
        }
        view?.showLoading(true, showProgress)
        val ii = messagesInteractor.getNotifications(pageNum)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                val viewState = this.view ?: run {
                    // The page was loaded but not shown, so pageNum goes back by one and the next
                    // call asks for that page again.
                    if (nextPage) pageNum--
                    return@subscribe
                }
                // A short page means there is nothing more to load
                if (it.isEmpty() || it.size < 40) endList = true
                // Page 1 replaces the list instead of adding to it, so a refresh does not show
                // items twice. The old items stay on screen until the new page arrives.
                if (pageNum == 1) notificationList.clear()
                notificationList.addAll(it)
                viewState.setNotifications(notificationList, endList)
                viewState.showLoading(false, showProgress)
            }, {
                // Undoes the increment from the top of the method, so a retry asks for the same
                // page (3 goes back to 2).
                if (nextPage) pageNum--
                val viewState = this.view ?: return@subscribe
                viewState.showLoading(false, showProgress)
                viewState.showToast("Не удалось загрузить уведомления")
                viewState.showErrorNetwork(it)
            })
        addSubscription(ii)
    }

    fun readAllNotifications() {
        val ii = messagesInteractor.readAllNotifications()
            .subscribeOn(presenterConfiguration.backgroungThread)
            .observeOn(presenterConfiguration.mainThread)
            .subscribe({
                // Reloads from page one with progress shown, so the view shows the read state
                // returned by the server.
                getNotifications(true, false)
            },{
                val viewState = this.view ?: return@subscribe
                viewState.showErrorNetwork(it)
            })
        addSubscription(ii)
    }
}
