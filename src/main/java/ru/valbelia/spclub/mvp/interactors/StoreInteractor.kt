/*
 * Fetches a barcode through the network client with no arguments, returning the raw Retrofit
 * Response so the caller can see the status.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Barcode

class StoreInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {
    fun getBarcodeIssurance(): Single<Response<Barcode>> = networkClient.barcodeIssuence()
}
