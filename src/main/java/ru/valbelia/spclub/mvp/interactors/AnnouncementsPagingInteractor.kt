package ru.valbelia.spclub.mvp.interactors

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Provider

import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.paging.announcement.GetAnnouncementsRxPagingSource

/**
 * Список объявлений Paging 3.
 */
class AnnouncementsPagingInteractor @Inject constructor(private val pagingSource: Provider<GetAnnouncementsRxPagingSource>) : BaseInteractor() {

    /**
     * Получить список объявлений.
     */
    fun getPagingAnnouncements() : Flowable<PagingData<Announcement>> {
        // maxSize 30 is the least Paging 3 accepts here: pageSize 20 plus twice prefetchDistance 5
        // gives 20 + 2 × 5 = 30. Lowering it or raising either value breaks that rule. The first
        // load is one page too: the source asks page numbers of loadSize rows, so a larger first
        // load would be repeated.
        return Pager (
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 5,
                enablePlaceholders = true,
                initialLoadSize = 20,
                maxSize = 30
            ),
            pagingSourceFactory = { pagingSource.get() }).flowable
    }
}
