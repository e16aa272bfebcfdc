/*
 * Loads announcements for Paging 3 through RxJava, using 1-based page numbers as keys. loadSingle
 * asks the network client for loadSize items of one page, turns the response into a Page and turns
 * any failure into LoadResult.Error. Every loaded page is also added to the shared
 * Constants.anotherAnnouncements list, which is then saved through preferencesManager, so that
 * field must be injected before the first load.
 */
package ru.valbelia.spclub.paging.announcement

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.utils.Constants

class GetAnnouncementsRxPagingSource @Inject constructor(
    private val networkClient: NetworkClient,
    private val presenterConfiguration: PresenterConfiguration
) : RxPagingSource<Int, Announcement>() {

    /**
     * Injected as a field, so constructor injection alone leaves it unset and toLoadResult would
     * fail.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Example: an anchor in a page with prevKey 2 reloads page 3; on page 1 prevKey is null, so
     * nextKey 2 minus 1 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Announcement>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, Announcement>> {

        // The first load has no key and starts at page 1.
        val position = params.key ?: 1

        return networkClient.getAnnouncements(params.loadSize, position)
            .subscribeOn(presenterConfiguration.backgroungThread)
            .map { toLoadResult(it, position) }
            .onErrorReturn {
                // Also catches exceptions thrown inside toLoadResult, such as a null body, so the
                // footer shows a retry instead of the stream failing.
                LoadResult.Error(it)
            }
    }

    private fun toLoadResult(data: Response<List<Announcement>>, position: Int): LoadResult<Int, Announcement> {

        // Keep every loaded announcement and persist the accumulated list
        with(Constants) {
            anotherAnnouncements.addAll(data.body()!!)
            preferencesManager.setAnnounceList(anotherAnnouncements)
        }

        // prevKey null at page 1 stops prepending, and an empty page ends appending.
        return LoadResult.Page(
            data = data.body()!!.toList(),
            prevKey = if (position == 1) null else position - 1,
            nextKey = if (data.body()!!.isEmpty()) null else position + 1
        )
    }
}
