package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Announcement

/**
 * Информация по объявлению.
 */
class AnnouncementInteractor @Inject constructor(private val networkClient: NetworkClient): BaseInteractor() {

    /**
     * Получить объявление по id.
     *
     * @param announcementId id объявления.
     */
    fun getAnnouncement(announcementId: Int): Single<Announcement> {
        // The Single is returned as is, with no scheduler or error handling added, so the caller
        // picks threads and handles failures.
        return networkClient.getAnnouncement(announcementId)
    }
}
