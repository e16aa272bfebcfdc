/*
 * Keeps one lazily built Retrofit over one OkHttpClient; the first getClient call builds the
 * client with JSON headers and, when a token is given, a Bearer Authorization header, and later
 * calls reuse both.
 */
package ru.valbelia.spclub.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.valbelia.spclub.network_v2.interceptors.FirebaseLogInterceptor

@Deprecated("Переделать согласно архитектуре")
object NewApiClient {

    private const val DEV = "https://dev2.api.shop.example/"
    private const val PROD = "https://api.shop.example/"

    /**
     * Seconds, applied alike to connect, read and write timeouts.
     */
    private const val REQUEST_TIMEOUT: Int = 15

    /**
     * Read once on first use, so later changes to ApiClient.baseUrl do not reach the cached
     * Retrofit.
     */
    private val baseUrl: String by lazy { ApiClient.baseUrl }

    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null


    @JvmStatic
    fun getClient(token: String? = null): Retrofit {
        // The token is captured only when the client is first built; a different token passed
        // later is ignored because okHttpClient is already set.
        if (okHttpClient == null) initOkHttp(token)
        // The Retrofit base URL is R.string.base_url, kept by ApiClient.
        if (retrofit == null) {
            retrofit =
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient!!)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
        }
        return retrofit!!
    }

    private fun initOkHttp(token: String?) {
        val httpClient = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        val interceptorFb = FirebaseLogInterceptor()
        // Runs for each request, copying it and adding headers with the token captured at build
        // time.
        val interceptorLog = Interceptor { chain ->
            val original = chain.request()
            val request =
                original
                    .newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json")

            if (token != null) {
                request.addHeader("Authorization", "Bearer $token")
            }
            val newRequest = request.build()
            chain.proceed(newRequest)
        }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // Added first, so FirebaseLogInterceptor receives the request before the header
        // interceptor has run.
        httpClient.addInterceptor(interceptorFb)
        httpClient.addInterceptor(interceptorLog)
            .connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)

        okHttpClient = httpClient.build()
    }
}
