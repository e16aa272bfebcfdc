package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.SkladOffice

/**
 * Интерактор доставки.
 */
class DeliveryInteractor @Inject constructor(private val networkClient: NetworkClient) : BaseInteractor() {

    /**
     * Получение списка складов.
     *
     * @param cityId id города, где находится склад.
     */
    fun userOfficesList(cityId: Int) : Single<List<SkladOffice>> {
        return networkClient.userOfficesList(cityId)
    }

    /**
     * Выбор склада.
     *
     * @param cityId id города, где находится склад.
     * @param officeId id склада.
     */
    fun setUserOffice(cityId: Int, officeId: Int): Completable {
        // Completable signals only completion or error. No office data comes back, so any new
        // state must be fetched separately.
        return networkClient.setUserOffice(cityId, officeId)
    }

    /**
     * Выбор склада для заказа.
     *
     * @param puorId заказа.
     * @param officeId склада.
     */
    fun setUserOrderOffice(puorId: Int, officeId: Int): Completable {
        // Unlike setUserOffice, no city id is sent. The office is tied to the order puorId
        // instead.
        return networkClient.ordersSetOffice(puorId, officeId)
    }
}
