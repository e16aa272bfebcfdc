/*
 * Declares the v2 REST endpoints as suspend functions for Retrofit to implement. Methods that
 * return a model type throw HttpException on a non-2xx status, which DefaultErrorHandler can then
 * map. Methods that return Response leave the status and body checks to the caller.
 */
package ru.valbelia.spclub.network_v2

import com.google.gson.internal.LinkedTreeMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import ru.valbelia.spclub.network_v2.models.BarcodeModel
import ru.valbelia.spclub.network_v2.models.CatalogFilterPurchaseModel
import ru.valbelia.spclub.network_v2.models.CatalogFiltersModel
import ru.valbelia.spclub.network_v2.models.CreateOrderRequestModel
import ru.valbelia.spclub.network_v2.models.LotResponseModel
import ru.valbelia.spclub.network_v2.models.SetLikeModel
import ru.valbelia.spclub.network_v2.models.UserModel

interface ApiServiceV2 {
    @GET("v2/user/self")
    suspend fun userSelf(@Query("expand") expand: String): UserModel

    @POST("v2/session/logout")
    suspend fun logOut()

    @GET("v2/store/barcode/issuence")
    suspend fun getBarcode(): BarcodeModel

    /**
     * This endpoint uses the v2.0.1 path prefix, unlike the others.
     */
    @GET("v2.0.1/purchase/{purchase_id}/catalog-filter")
    suspend fun getCatalogPurchases(@Path("purchase_id") purchaseId: Int): CatalogFilterPurchaseModel

    @GET("v2/catalog/{catalog}/filter")
    suspend fun getCatalogFilters(@Path("catalog") catalog: Int): CatalogFiltersModel


    @GET("v2/purchase/{purchase}/filter")
    suspend fun getPurchaseFilters(@Path("purchase") purchase: Int): CatalogFiltersModel

    /**
     * It takes a ready-built URL, and relative ones are resolved against the client's base URL, so
     * callers assemble the path and query themselves.
     */
    @GET
    suspend fun getCatalogLots(@Url url: String): Response<List<LotResponseModel>>

    @GET
    suspend fun getPurchaseLots(@Url url: String): Response<List<LotResponseModel>>

    @POST("v2/like")
    suspend fun setLike(@Body body: SetLikeModel): Response<SetLikeModel>

    /**
     * Void means the body is not read; only the status matters.
     */
    @DELETE("v2/like/{lot}")
    suspend fun removeLike(@Path("lot") lotId: Int): Response<Void>

    /**
     * The result stays an untyped Gson map, so callers must pick out keys themselves.
     */
    @POST("v2/order/create")
    suspend fun createOrder(@Body body: CreateOrderRequestModel): Response<LinkedTreeMap<*, *>>
}
