/*
 * Builds the single HTTP stack that every API interface uses. One OkHttpClient carries the
 * logging, JSON-header and access-token interceptors and 20-second timeouts. One Retrofit instance
 * wraps it, converting bodies with Gson and returning RxJava 2 types. The four providers at the
 * end all create their services from that same Retrofit, so they share its base URL, client and
 * interceptors.
 */
package ru.valbelia.spclub.di

import android.content.Context

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.valbelia.spclub.R
import ru.valbelia.spclub.network.ApiComparison
import ru.valbelia.spclub.network.ApiService
import ru.valbelia.spclub.network.ApiShowroom
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor
import ru.valbelia.spclub.network_v2.interceptors.FirebaseLogInterceptor

// Network timeout in seconds
private const val TIMEOUT: Long = 20

@Module
class NetworkModule {

    @Singleton
    @Provides
    fun providesOkHttpClient(context: Context, accessTokenInterceptor: AccessTokenInterceptor): OkHttpClient {
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val logInterceptor = FirebaseLogInterceptor()

        val headerInterceptor = Interceptor {
            val newRequest = it.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")
                    .build()
            it.proceed(newRequest)
        }

        // Application interceptors run in the order they are added: the Firebase log interceptor
        // sees each request before the JSON headers and the access token are attached, and sees
        // the response last.
        return OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(headerInterceptor).addInterceptor(accessTokenInterceptor)

                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(context: Context, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(context.resources.getString(R.string.base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    @Singleton
    @Provides
    fun provideNewApiService(retrofit: Retrofit): NewApiService = retrofit.create(NewApiService::class.java)

    @Singleton
    @Provides
    fun provideApiMonolith(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Singleton
    @Provides
    fun provideApiShowroom(retrofit: Retrofit): ApiShowroom = retrofit.create(ApiShowroom::class.java)

    @Singleton
    @Provides
    fun provideApiComparison(retrofit: Retrofit): ApiComparison = retrofit.create(ApiComparison::class.java)
}
