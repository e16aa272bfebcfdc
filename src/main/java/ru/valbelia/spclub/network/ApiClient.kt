package ru.valbelia.spclub.network

import android.content.Context

import retrofit2.Retrofit

import ru.valbelia.spclub.R
import ru.valbelia.spclub.di.NetworkModule
import ru.valbelia.spclub.network_v2.interceptors.AccessTokenInterceptor
import ru.valbelia.spclub.preferences.PreferencesConstant
import ru.valbelia.spclub.preferences.PreferencesManager

/**
 * The Retrofit for screens that build their API services by hand. It is made the same way as the
 * Dagger one in [NetworkModule]: the server address R.string.base_url, JSON headers, the stored API
 * key as access-token where the call does not pass one itself, Rx and Gson.
 *
 * It also keeps [baseUrl] for the clients that have no Context (NewApiClient, ApiClientV2); the
 * app sets it at start with [init].
 */
object ApiClient {

    @Volatile
    private var retrofit: Retrofit? = null

    /** The server address, R.string.base_url. */
    @JvmStatic
    lateinit var baseUrl: String
        private set

    /** Reads the server address from the resources; call once at start. */
    @JvmStatic
    fun init(context: Context) {
        baseUrl = context.applicationContext.getString(R.string.base_url)
    }

    @JvmStatic
    fun getClient(context: Context): Retrofit {
        retrofit?.let { return it }
        return synchronized(this) {
            retrofit ?: build(context.applicationContext).also { retrofit = it }
        }
    }

    private fun build(context: Context): Retrofit {
        init(context)
        val module = NetworkModule()
        val preferencesManager = PreferencesManager(PreferencesConstant.APP_PREF.const, context)
        val client = module.providesOkHttpClient(context, AccessTokenInterceptor(preferencesManager))
        return module.provideRetrofit(context, client)
    }
}
