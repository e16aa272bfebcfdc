package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserSelf

/**
 * Интерактор основной активити.
 */
class MainActivityInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Информация пользователя.
     */
    fun userSelf(): Single<UserSelf> {
        return networkClient.userSelf()
    }

    /**
     * Чат.
     *
     * @param userId id пользователя, котрому отправляется сообщение.
     */
    fun singleChat(userId: Int): Single<Response<Chat>> {
        return networkClient.singleChat(userId)
    }
    /**
     * Обновление токена.
     *
     * @param token найденый.
     */
    fun updatePushToken(token: String): Single<User> {
        // The token is sent as given. The call yields a User rather than a bare completion.
        return networkClient.userUpdatePushToken(token)
    }

    /**
     * Отправка запроса на выход из аккаунта
     */
    fun logout(): Completable {
        // Only the server request is made here. No local session data is cleared in this method.
        return networkClient.logout()
    }
}
