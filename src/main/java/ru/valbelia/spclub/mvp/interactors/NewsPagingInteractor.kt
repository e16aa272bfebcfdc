package ru.valbelia.spclub.mvp.interactors

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Provider

import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.paging.news.GetNewsRxPagingSource

/**
 * Интерактор всех новостей Paging 3.
 */
class NewsPagingInteractor @Inject constructor(private val pagingSource: Provider<GetNewsRxPagingSource>) : BaseInteractor() {

    /**
     * Получить все новости.
     */
    fun getPagingNews() : Flowable<PagingData<News>> {

        // Uses the same config as the announcements pager. maxSize 30 equals pageSize 20 plus
        // twice prefetchDistance 5, the least Paging 3 accepts. The first load is one page too: the
        // source asks page numbers of loadSize rows, so a larger first load would be repeated.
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
