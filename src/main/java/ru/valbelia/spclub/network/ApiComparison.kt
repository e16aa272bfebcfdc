/*
 * Declares Retrofit calls to list, create and update price comparisons; create and update send the
 * same form-encoded fields, and update adds only the id that picks the record to change. Each call
 * returns the Retrofit Response, so callers check the status code and body themselves instead of
 * getting an exception on an HTTP error.
 */
package ru.valbelia.spclub.network

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.valbelia.spclub.network.model.PriceComparison

interface ApiComparison {

    //Список сравнений
    @GET("comparison")
    suspend fun getAllComparisons(): Response<List<PriceComparison>>

    //Создание сравнения
    @FormUrlEncoded
    @POST("v1/comparison/create")
    suspend fun createComparison(
        @Field("user_id") userId: Int,
        @Field("lot_id") lotId: Int,
        @Field("cost") cost: Float,
        @Field("link") url: String,
        @Field("state") state: Int
    ): Response<PriceComparison>

    //Обновление сравнения
    @FormUrlEncoded
    @PUT("v1/comparison/update")
    suspend fun updateComparison(
        @Field("id") id: Int,
        @Field("user_id") userId: Int,
        @Field("lot_id") lotId: Int,
        @Field("cost") cost: Float,
        @Field("link") url: String,
        @Field("state") state: Int
    ): Response<PriceComparison>

}
