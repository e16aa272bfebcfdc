/*
 * Fetches the whole announcement list from the network client in one request, with no paging or
 * search parameters.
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
class AnnouncementsInteractor @Inject constructor(private val networkClient: NetworkClient): BaseInteractor() {

    /**
     * Получить список объявлений.
     */
    fun getAnnouncements(): Single<Response<List<Announcement>>> {
        // Passes the Retrofit Response through unchanged, so callers check the status and a
        // possibly null body themselves.
        return networkClient.getAnnouncements()
    }
}
