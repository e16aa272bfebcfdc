/*
 * Logs each call to Crashlytics after its response returns: the request URL with the access-token
 * value masked, the request body object, the response code and the response text. Reading the text
 * consumes the body, so a new body is built from that text for later readers.
 */
package ru.valbelia.spclub.network_v2.interceptors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response

class FirebaseLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val responseCode = response.code
        // Reads the whole body into memory. A null body gives null here, which later becomes empty
        // content.
        val responseContent = response.body?.string()

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("Request: ${redactedUrl(chain.request().url)}\nbody: ${chain.request().body}\n" +
                "response code: $responseCode\n" +
                "response body: $responseContent"
        )

        // the original body was consumed above, so the response is rebuilt with its content
        return response.newBuilder()
            .body((responseContent ?: "").toResponseBody(response.body?.contentType())).build()
    }

    private fun redactedUrl(url: HttpUrl): HttpUrl =
        if (!url.queryParameterNames.contains(QUERY_ACCESS_TOKEN)) url
        else url.newBuilder().setQueryParameter(QUERY_ACCESS_TOKEN, "***").build()

    companion object {
        // Ключ для токена в запросе
        private const val QUERY_ACCESS_TOKEN = "access-token"
    }
}
