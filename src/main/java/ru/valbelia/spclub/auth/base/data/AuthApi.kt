/*
 * Retrofit interface for the auth endpoints; every call is suspend and returns an AuthResponse.
 */
package ru.valbelia.spclub.auth.base.data

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valbelia.spclub.network.model.AuthResponse

interface AuthApi {
    /**
     * Credentials go in the form body, and each entry of params becomes an extra query parameter.
     */
    @POST("v1/user/login")
    @FormUrlEncoded
    suspend fun auth(
        @Field("username") userName: String,
        @Field("password") password: String,
        @QueryMap params: Map<String, String>
    ): AuthResponse

    /**
     * Every field is sent as form data, so the password and its confirmation are both sent to the
     * server.
     */
    @POST("v1/user/signup")
    @FormUrlEncoded
    suspend fun signup(
        @Field("username") userName: String,
        @Field("user_email") userEmail: String,
        @Field("user_password") password: String,
        @Field("user_password_confirm") passwordConfirm: String,
        @Field("pf_fio") fio: String,
        @Field("pf_telefon") phone: String,
        @Field("code") code: String
    ): AuthResponse

    /**
     * The token and login flag go in the query string, with the Boolean written as "true" or
     * "false", and the two passwords go in the form body.
     */
    @POST("v1/user/restore_by_token")
    @FormUrlEncoded
    suspend fun setNewPassword(
        @Query("token") token: String,
        @Query("login") isNeedToLogin: Boolean,
        @Field("password") password: String,
        @Field("password_repeat") passwordRepeat: String
    ): AuthResponse
}
