package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.RequestBody

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.network.model.Notify

/**
 * Интерактор сообщений, чатов и уведомлений.
 */
class MessagesInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Сообщения.
     *
     * @param chatId ко торому относятся сообщения.
     * @param offset с помощью которого данные подгружаются частями.
     * @param date выбранная для просмотра.
     *
     * @return сообщения.
     */
    fun getChatMessages(chatId: Int, offset: Int, date: String): Single<List<ChatMessage>> {
        // date is passed as a string, so its format is set by the caller and not checked here.
        // offset is forwarded unchanged.
        return networkClient.chatMessages(chatId, offset, date)
    }

    /**
     * Отправка сообщения.
     *
     * @param params параметры для отправки.
     * @param files прикрепленные файлы.
     *
     * @return сообщения.
     */
    fun sendMessage(params: Map<String, String>, files: Map<String, RequestBody>): Single<ChatMessage>{
        // Text fields and file parts travel in separate maps, and both are forwarded unchanged.
        return networkClient.sendMessage(params, files)
    }

    /**
     * Отправка сообщения в чат поддержки.
     *
     * @param files прикрепленные файлы.
     *
     * @return сообщения.
     */
    fun sendSupportMessage(files: MutableMap<String, RequestBody>): Single<ChatMessage>{
        // There is no separate text map here, so any text must be included among the RequestBody
        // parts.
        return networkClient.sendSupportMessage(files)
    }

    /**
     * Получить чты.
     *
     * @param params для получения чатов.
     *
     * @return чаты.
     */
    fun getChats(params: Map<String, String>): Single<Response<List<Chat>>> {
        return networkClient.getChats(params)
    }

    /**
     * Получить чаты с сервиса.
     *
     * @param params для получения чатов.
     *
     * @return чаты.
     */
    fun getChatsSocket(params: Map<String, String>): Single<Response<List<Chat>>> {
        // Takes the same parameters and returns the same type as getChats, but uses a different
        // NetworkClient call.
        return networkClient.getChatsSocket(params)
    }
    /**
     * Прочитать все чаты.
     */
    fun readAllChatMessages(): Single<Boolean> {
        // The result is a Boolean rather than a Completable, so the caller must check its value as
        // well as errors.
        return networkClient.readAllchatMessages()
    }

    /**
     * Получить уведомления.
     *
     * @param page для получения.
     *
     * @return уведомления.
     */
    fun getNotifications(page: Int): Single<List<Notify>> {
        return networkClient.notifications(page)
    }

    /**
     * Прочитать все уведомления.
     */
    fun readAllNotifications(): Single<Boolean> {
        return networkClient.readAllNotifications()
    }

    /**
     * Удалить чат.
     *
     * @param chatId id чата
     */
    fun deleteChat(chatId: Int): Single<Boolean> {
        return networkClient.deleteChat(chatId)
    }
}
