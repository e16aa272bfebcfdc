/*
 * Builds one Retrofit instance over one OkHttpClient and keeps both in this singleton. getClient
 * rebuilds them only when they are missing or when isNeedRestart is true. The bearer token is
 * captured by the header interceptor at build time, so a new token takes effect only when it is
 * passed with isNeedRestart = true.
 */
package ru.valbelia.spclub.network_v2

import android.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.valbelia.spclub.network.ApiClient
import ru.valbelia.spclub.network_v2.interceptors.FirebaseLogInterceptor

object ApiClientV2 {

    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null
    /**
     * This is read from ApiClient on first use, so this client shares its base URL.
     */
    private val baseUrl by lazy { ApiClient.baseUrl }
    private const val DEV = "https://dev2.api.shop.example/"
    const val PROD = "https://api.shop.example/"
    private const val REQUEST_TIMEOUT = 15


    @JvmStatic
    fun getClient(
        token: String? = null,
        isNeedRestart: Boolean = false
    ): Retrofit {
        // For example, getClient("abc") builds a client that sends "Bearer abc"; a later
        // getClient("xyz") without a restart returns that same client, which still sends "Bearer
        // abc".
        if (okHttpClient == null || isNeedRestart)
            initOkHttp(token)
        if (retrofit == null || isNeedRestart) {
            val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
            // The non-null assertion holds because the step above has either just built a client
            // or kept an earlier one.
            retrofit = retrofitBuilder.client(okHttpClient!!)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    private fun initOkHttp(token: String?) {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        val firebaseLogInterceptor = FirebaseLogInterceptor()
        val logInterceptor = LogInterceptor {
            Log.d(LogInterceptor::class.simpleName, it)
        }
        val interceptor = Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")

                .apply {
                    // With a null token, the request goes out without an Authorization header.
                    token?.let {
                        addHeader("Authorization", "Bearer $token")
                    }
                }
                .build()
            chain.proceed(newRequest)
        }
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // The header interceptor is added before the Firebase one, so the latter sees requests
        // with headers attached; connect, read and write each time out after 15 seconds.
        val httpBuilder = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(firebaseLogInterceptor)
        okHttpClient = httpBuilder.build()

    }


}
