package ru.valbelia.spclub.auth.base.data

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.valbelia.spclub.network.model.AuthResponse

interface AuthApi {
    @GET("v1/user/login")
    suspend fun auth(
        @Query("username") userName: String,
        @Query("password") password: String,
        @QueryMap params: Map<String, String>
    ): AuthResponse

    @GET("v1/user/signup")
    suspend fun signup(
        @Query("username") userName: String,
        @Query("user_email") userEmail: String,
        @Query("user_password") password: String,
        @Query("user_password_confirm") passwordConfirm: String,
        @Query("pf_fio") fio: String,
        @Query("pf_telefon") phone: String,
        @Query("code") code: String
    ): AuthResponse

    @POST("v1/user/restore_by_token")
    @FormUrlEncoded
    suspend fun setNewPassword(
        @Query("token") token: String,
        @Query("login") isNeedToLogin: Boolean,
        @Field("password") password: String,
        @Field("password_repeat") passwordRepeat: String
    ): AuthResponse
}
