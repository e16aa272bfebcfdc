/*
 * Adds the stored API key to each outgoing request as the access-token query parameter before
 * OkHttp sends it on. A blank key, or a URL that already carries that parameter, leaves the
 * request unchanged.
 */
package ru.valbelia.spclub.network_v2.interceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import ru.valbelia.spclub.preferences.PreferencesManager

class AccessTokenInterceptor @Inject constructor(private val preferencesManager: PreferencesManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val apiKEy = preferencesManager.getApiKey()
        val urlHasTokenParam = request.url.queryParameterNames.contains(QUERY_ACCESS_TOKEN)
        if (apiKEy.isNotBlank() && !urlHasTokenParam) {
            val newUrl = request.url.newBuilder().addQueryParameter(QUERY_ACCESS_TOKEN, apiKEy).build()
            val newRequest = request.newBuilder().url(newUrl).build()
            return chain.proceed(newRequest)
        }

        // Reached when the key is blank or the parameter is already present, so an existing token
        // value is never overwritten.
        return chain.proceed(chain.request())
    }

    companion object {
        // Ключ для токена в запросе
        private const val QUERY_ACCESS_TOKEN = "access-token"
    }
}
