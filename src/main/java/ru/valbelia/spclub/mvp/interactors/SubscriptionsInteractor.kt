/*
 * Lists subscriptions and changes one through the network client, both driven by parameter maps
 * that the caller builds. The list comes wrapped in a Retrofit Response, and a change comes back
 * as a Boolean.
 */
package ru.valbelia.spclub.mvp.interactors

import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response
import ru.valbelia.spclub.network.NetworkClient
import ru.valbelia.spclub.network.model.Subscription

class SubscriptionsInteractor @Inject constructor(
        private val networkClient: NetworkClient
) : BaseInteractor() {
    fun getSubscriptions(map: MutableMap<String, String>): Single<Response<List<Subscription>>> = networkClient.getSubscriptions(map)
    fun changeSubscription(map: MutableMap<String, String>): Single<Boolean> = networkClient.changeSubscription(map)
}
