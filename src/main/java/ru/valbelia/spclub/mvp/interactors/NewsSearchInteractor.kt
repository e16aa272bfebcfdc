/*
 * Forwards a news search string to the network client and returns its Single, which carries the
 * whole Retrofit Response rather than only the list.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.News

class NewsSearchInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {

    fun searchNews(find: String): Single<Response<List<News>>> = networkClient.searchNews(find)
}
