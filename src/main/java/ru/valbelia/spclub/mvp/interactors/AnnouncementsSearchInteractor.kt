/*
 * Runs a text search over announcements through the network client.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Announcement

/**
 * Список объявлений.
 */
class AnnouncementsSearchInteractor @Inject constructor(private val networkClient: NetworkClient): BaseInteractor() {

    /**
     * Поиск по объявлениям.
     */
    fun searchAnnouncements(find: String): Single<Response<List<Announcement>>> {
        // The query is forwarded as given, not trimmed or checked for emptiness here, and the
        // Retrofit Response comes back unwrapped.
        return networkClient.searchAnnouncements(find)
    }
}
