/*
 * Loads the announcement list in three ways: a full fetch, a paged stream and a text search. Each
 * runs on the background scheduler, delivers on the main scheduler and registers its disposable
 * through addSubscription. The full fetch and the search both refill the shared
 * currentAnnouncements list in place and save a copy through preferencesManager. The paged path
 * hands PagingData straight to the view and leaves that list alone. The router methods only
 * forward navigation.
 */
package ru.valbelia.spclub.mvp.presenters

import androidx.paging.PagingData
import androidx.paging.filter

import javax.inject.Inject

import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.mvp.ResourceProvider
import ru.valbelia.spclub.mvp.interactors.AnnouncementsInteractor
import ru.valbelia.spclub.mvp.interactors.AnnouncementsPagingInteractor
import ru.valbelia.spclub.mvp.interactors.AnnouncementsSearchInteractor
import ru.valbelia.spclub.mvp.routers.AnnouncementRouter
import ru.valbelia.spclub.mvp.views.AnnouncementsView
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.preferences.PreferencesManager

class AnnouncementsPresenter @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val interactor: AnnouncementsInteractor,
        private val searchinteractor: AnnouncementsSearchInteractor,
        private val interactorPaging: AnnouncementsPagingInteractor,
        private val presenterConfiguration: PresenterConfiguration,
        private val preferencesManager: PreferencesManager
) : BasePresenter<AnnouncementsView, AnnouncementRouter>() {
    var searchText: String? = null
    /**
     * Both getAnnouncements and searchAnnouncements refill this list, so after a search it holds
     * the search results that onPiarClick indexes into.
     */
    var currentAnnouncements: MutableList<Announcement>? = ArrayList()
    var searchAnnouncements: List<Announcement>? = ArrayList()

    fun getAnnouncements() {
        view?.showLoading(true)
        val single = interactor.getAnnouncements()
                .subscribeOn(presenterConfiguration.backgroungThread)
                .observeOn(presenterConfiguration.mainThread)
        val disposable = single.subscribe({ response ->
            val currentView = view ?: return@subscribe
            // Only HTTP 200 counts as success here, so a 204 or 404 takes the else branch and
            // shows the server message.
            if (response.code() == 200) {
                // Clearing and then adding replaces the contents but keeps the same list object.
                currentAnnouncements?.clear()
                currentAnnouncements?.addAll(response.body()!!)
                // Saved even when empty, so a 200 with an empty body stores an empty list.
                preferencesManager!!.setAnnounceList(currentAnnouncements)
                // With zero items the view keeps what it showed before, but the loading indicator
                // is still hidden below.
                if (currentAnnouncements?.size!! > 0) {
                    currentView.setAnnouncements(currentAnnouncements!!)
                }
                currentView.showLoading(false)
            } else {
                currentView.showToast(response.message())
                currentView.showLoading(false)
                // On failure the saved list becomes empty while currentAnnouncements keeps its
                // previous contents, so the two no longer match.
                preferencesManager!!.setAnnounceList(ArrayList())
            }
        }, { error ->
            val currentView = view ?: return@subscribe
            currentView.showErrorNetwork(error!!)
            currentView.showLoading(false)
            preferencesManager!!.setAnnounceList(ArrayList())
        })
        addSubscription(disposable)
    }

    fun getPagingAnnouncements() {
        view?.showLoading(true)
        // Each emitted PagingData is filtered to drop null items, and the element type stays
        // Announcement.
        val single = interactorPaging.getPagingAnnouncements().map { pagingData: PagingData<Announcement> ->
                pagingData.filter {
                    it  != null
                }
        }.subscribeOn(presenterConfiguration.backgroungThread).observeOn(presenterConfiguration.mainThread)
        val disposable = single.subscribe({ data: PagingData<Announcement>? ->
            val currentView = view ?: return@subscribe
            currentView.setAnnouncements(data!!)
            currentView.showLoading(false)
        }, { error ->
            val currentView = view ?: return@subscribe
            currentView.showErrorNetwork(error!!)
            currentView.showLoading(false)
        })
        addSubscription(disposable)
    }

    fun searchAnnouncements(find: String) {
        view?.showLoading(true)
        val single = searchinteractor.searchAnnouncements(find).subscribeOn(presenterConfiguration.backgroungThread).observeOn(presenterConfiguration.mainThread)
        val disposable = single.subscribe({ response ->
            val currentView = view ?: return@subscribe
            // Same 200-only rule. Unlike the full fetch, the view is updated even when the result
            // is empty, and the response body is saved to the separate search list.
            if (response.code() == 200) {
                currentAnnouncements?.clear()
                currentAnnouncements?.addAll(response.body()!!)
                preferencesManager!!.setAnnounceSearchList(response.body()!!)
                currentView.setAnnouncements(currentAnnouncements!!)
            } else {
                // On failure, currentAnnouncements and the saved search list keep their previous
                // contents.
                currentView.showToast(response.message())
            }
            currentView.showLoading(false)
        }, { error ->
            val currentView = view ?: return@subscribe
            currentView.showErrorNetwork(error!!)
            currentView.showLoading(false)
        })
        addSubscription(disposable)
    }

    fun onPiarClick(position: Int) {
        // The same position is used for both lookups, and a null at any step sends a null target
        // to the router.
        val target = currentAnnouncements?.get(position)?.announcements?.get(position)?.piarTarget
        router!!.openPiar(target)
    }

    fun openAnnounce(announceId: Int) {
        router!!.openAnnounce(announceId)
    }

    fun openMainPage() {
        router!!.openMainPage()
    }


}
