/*
 * Loads pages of news for the Paging library from the network, with page numbers as keys starting
 * at 1. loadSingle requests one page on the background scheduler and passes the response to
 * toLoadResult. toLoadResult also appends the items to the shared Constants.anotherNews list and
 * saves that list through preferencesManager, so injection must be done before the first load.
 */
package ru.valbelia.spclub.paging.news

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.mvp.PresenterConfiguration
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.utils.Constants

class GetNewsRxPagingSource @Inject constructor(
    private val networkClient: NetworkClient,
    private val presenterConfiguration: PresenterConfiguration
) : RxPagingSource<Int, News>() {
    @Inject
    lateinit var preferencesManager: PreferencesManager
    override fun getRefreshKey(state: PagingState<Int, News>): Int? {
        // A page with prevKey 2 gives refresh key 3, and a first page with nextKey 2 gives 1. With
        // no anchor the result is null, so the load starts at 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, News>> {
        val position = params.key ?: 1
        return networkClient.getNews(params.loadSize, position).subscribeOn(presenterConfiguration.backgroungThread).map {
            toLoadResult(it,position)
        }
            .onErrorReturn { LoadResult.Error(it) }
    }

    private fun toLoadResult(data: Response<List<News>>, position: Int): LoadResult<Int, News> {
        Constants.anotherNews.addAll(data.body()!!)
        preferencesManager.setNewsList(Constants.anotherNews)
        return LoadResult.Page(
            data = data.body()!!.toList(),
            prevKey = if (position == 1) null else position - 1,
            nextKey = if (data.body()!!.isEmpty()) null else position + 1
        )
    }
}
