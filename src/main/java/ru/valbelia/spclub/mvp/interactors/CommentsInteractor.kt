package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.RequestBody

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.network.model.LotLikeResponse
import ru.valbelia.spclub.network.model.OrderItem

/**
 * Интерактор комментариев.
 */
class CommentsInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Отправка комментария.
     *
     * @param params параметры для отправки.
     */
    fun sendComment(params: Map<String, RequestBody>): Single<ChatMessage>{
        // Each RequestBody is forwarded under its key unchanged. The result is the sent
        // ChatMessage.
        return networkClient.sendComment(params)
    }

    /**
     * Отправка комментария к заказу.
     *
     * @param puorId заказа.
     * @param message для отправки.
     */
    fun sendOrderComment(puorId: Int, message: String): Single<OrderItem> {
        // Yields an OrderItem, not a ChatMessage as sendComment does.
        return networkClient.ordersComment(puorId, message)
    }

    /**
     * Получить комментарии.
     *
     * @param lotId лота.
     * @param page страница для получения.
     */
    fun getComments(lotId: Int, page: Int): Single<Response<List<LotComment>>> {
        // page is passed as given. The raw Response lets the caller read the status and headers.
        return networkClient.loadComment(lotId, page)
    }

    /**
     * Лайк на комментарий
     *
     * @param commentId на который поставлен лайк.
     */
    fun setLike(commentId: Int): Single<LotLikeResponse> {
        return networkClient.commentLike(commentId)
    }
}
