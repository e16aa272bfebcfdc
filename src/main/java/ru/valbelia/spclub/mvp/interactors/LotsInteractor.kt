package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.LotPath

/**
 * Интерактор лотов.
 */
class LotsInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Получение пути к лоту.
     *
     * @param params для получения.
     */
    fun getLotPath(params: Map<String, String>): Single<Response<LotPath>> {
        return networkClient.getLotPath(params)
    }

    /**
     * Создание заказа.
     *
     * @param params для создания.
     */
    fun ordersCreate(params: Map<String, RequestBody>): Completable {
        return networkClient.ordersCreate(params)
    }

    /**
     * Лайк для лота.
     *
     * @param lotId лота.
     */
    fun getLotsLike(lotId: Int): Single<ResponseBody> {
        // The body comes back unparsed as ResponseBody, so the caller must read it and close it.
        return networkClient.getLotsLike(lotId)
    }
}
