/*
 * Declares Retrofit calls to search showrooms, fetch one by id and get autocomplete hints; each
 * returns the decoded body directly, so an error status raises an HttpException instead of
 * returning a Response.
 */
package ru.valbelia.spclub.network

import retrofit2.http.GET
import retrofit2.http.Query
import ru.valbelia.spclub.network.model.Showroom
import ru.valbelia.spclub.network.model.ShowroomHint

interface ApiShowroom {
    // Возвращает подходящие под запрос шоурумы
    @GET("v1/showroom")
    suspend fun queryShowrooms(@Query(value = "finder_str") query: String?): List<Showroom>

    @GET("v1/showroom/byid")
    suspend fun getShowroom(@Query(value = "id") id: String): Showroom

    @GET("v1/showroom/autocomplite")
    suspend fun getShowroomHint(@Query(value = "term") term: String): List<ShowroomHint>
}
