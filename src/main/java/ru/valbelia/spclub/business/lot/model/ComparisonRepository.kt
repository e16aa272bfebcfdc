/*
 * Sends a price comparison for a lot to the comparison API and turns every outcome into a Resource
 * instead of a thrown exception.
 */
package ru.valbelia.spclub.business.lot.model

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.ApiComparison
import ru.valbelia.spclub.network.model.PriceComparison
import ru.valbelia.spclub.network.processors.EmptyResponseException
import ru.valbelia.spclub.network.processors.NetworkErrorHandlers

@Singleton
class ComparisonRepository @Inject constructor(
    private val apiComparison: ApiComparison,
) {

    suspend fun createComparison(
        userId: Int,
        lotId: Int,
        price: Float,
        url: String,
        state: Int,
    ): Resource<PriceComparison> {
        val handler = NetworkErrorHandlers.default
        return try {
            val response = apiComparison.createComparison(userId, lotId, price, url, state)
            // A non-2xx status is thrown as HttpException so that it takes the same catch path as
            // transport failures.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // an empty body of a successful response is treated as an error
            val body = response.body() ?: throw EmptyResponseException()
            Resource.Success(body)
        } catch (e: Exception) {
            // Any exception, including the HttpException and EmptyResponseException raised above,
            // becomes an Error with the default handler's message, no data and the original
            // exception.
            Resource.Error(handler.handleError(e), null, e)
        }
    }

}
