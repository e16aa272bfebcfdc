/*
 * Fetches the full news list in one request, without the paging that the Paging 3 news interactor
 * adds.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.News

/**
 * Интерактор всех новостей.
 */
class NewsAllInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Получить все новости.
     */
    fun getNews(): Single<Response<List<News>>> {
        // Returns the Retrofit Response, leaving status and body checks to the caller.
        return networkClient.getNews()
    }
}
