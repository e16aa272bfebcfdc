/*
 * Requests the main page model from the network client in a single call.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.MainPageModel

/**
 * Интерактор главной страницы.
 */
class MainPageInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Главная страница.
     */
    fun getMainPage(): Single<Response<MainPageModel>> {
        // Wrapped in a Retrofit Response, so the caller can check the HTTP status before reading
        // the possibly null body.
        return networkClient.getMainPage()
    }
}
