/*
 * Loads one announcement by id and shows it: the interactor call runs on the background scheduler,
 * results arrive on the main scheduler, and the disposable is registered through addSubscription.
 * A successful load is kept in currentAnnouncement, which onPiarClick later reads to find the
 * target of a tapped nested item. Both callbacks do nothing if the view has gone by the time the
 * result arrives.
 */
package ru.valbelia.spclub.mvp.presenters

import javax.inject.Inject

import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.AnnouncementInteractor
import ru.valbelia.spclub.mvp.interactors.UserInteractor
import ru.valbelia.spclub.mvp.routers.AnnouncementRouter
import ru.valbelia.spclub.mvp.views.AnnouncementView
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.preferences.PreferencesManager

class AnnouncementPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val interactor: AnnouncementInteractor,
        private val userInteractor: UserInteractor,
        private val presenterConfiguration: PresenterConfiguration,
        private val preferencesManager: PreferencesManager
) : BasePresenter<AnnouncementView, AnnouncementRouter>() {

    var currentAnnouncement: Announcement? = null

    fun getAnnouncement(announcementId: Int) {
        // The id is saved before the request starts, so it stays stored even when the load fails.
        preferencesManager!!.setLastAnnouncements(announcementId)
        view?.showLoading(true)

        val single = interactor.getAnnouncement(announcementId)
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
        // If the view is gone when the result arrives, the early return skips the assignment below
        // as well, so currentAnnouncement keeps its previous value.
        val disposable = single.subscribe({ announcement ->
            val currentView = view ?: return@subscribe
            // Stored before the view is updated, so later onPiarClick calls index into this
            // announcement.
            currentAnnouncement = announcement
            currentView.setAnnouncement(announcement!!)
            currentView.showLoading(false)
        }, { error ->
            val currentView = view ?: return@subscribe
            currentView.showErrorNetwork(error!!)
            currentView.showLoading(false)
        })

        addSubscription(disposable)
    }

    fun onPiarClick(position: Int) {
        // The position is saved before the lookup, so it is kept even when no target is found.
        preferencesManager.setPositionLastActiveItemAnnounce(position)
        // A null at any step of the chain, for example when no announcement has loaded yet, sends
        // a null target to the router.
        val target = currentAnnouncement?.announcements?.get(position)?.piarTarget
        router.openPiar(target)
    }

    fun openUserProfile(user: User){
        router!!.openUserProfile(user)
    }
}
