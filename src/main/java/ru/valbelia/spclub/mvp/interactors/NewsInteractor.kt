/*
 * Loads a single news item by its id through the network client.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.News

/**
 * Интерактор новостей.
 */
class NewsInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Получить новость по id.
     *
     * @param newsId новости.
     */
    fun getNews(newsId: Int): Single<News> {
        // Calls the id overload of getNews, while the no-argument overload returns the whole list
        // instead.
        return networkClient.getNews(newsId)
    }
}
