/*
 * Intercepts OkHttp calls and passes log lines to a callback: the URL, the request body, the
 * status with elapsed time, and the response body. Bodies that parse as a JSON object or array are
 * pretty-printed, and all other bodies are logged unchanged.
 */
package ru.valbelia.spclub.network_v2

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LogInterceptor  constructor(private val callback: (String) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestStartTime = System.nanoTime()
        // Each line carries the thread id, so lines from concurrent calls can be matched up.
        callback("Request[${Thread.currentThread().id}] -> ${request.url}")
        if (request.body != null) {
            val json = getPrettyViewJson(request.getBodyAsString())
            callback("Request Data[${Thread.currentThread().id}] -> $json")
        }

        val response = chain.proceed(request)

        val responseBody = response.body
        val responseTime = System.nanoTime()
        // Elapsed nanoseconds divided by 1e6 give milliseconds; for example, 12,500,000 ns logs as
        // 12.5.
        callback("Response[${Thread.currentThread().id}] ${response.code} in ${(responseTime - requestStartTime) / 1e6}")

        if (responseBody != null) {
            // Peek so the body stays readable for the caller
            val json = getPrettyViewJson(response.peekBody(Long.MAX_VALUE).string())
            callback("Response Data[${Thread.currentThread().id}] -> $json")

        }
        return response
    }
    /**
     * Copies the body into an okio Buffer and decodes it as UTF-8, while the request passed on
     * stays the original.
     */
    private fun Request.getBodyAsString(): String {
        return this.newBuilder().build().let { newRequest ->
            val buffer = okio.Buffer()
            newRequest.body?.writeTo(buffer)

            buffer.readUtf8()
        }
    }

    private fun getPrettyViewJson(jsonString: String): String {
        var json = jsonString
        if (isJSONValid(jsonString)) {
            val je = JsonParser.parseString(jsonString)
            json = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
                .toJson(je)
        }
        return json
    }

    /**
     * Tries an object first and then an array; for example, "[1,2]" fails as a JSONObject but
     * passes as a JSONArray, so it counts as valid.
     */
    private fun isJSONValid(test: String): Boolean {
        try {
            JSONObject(test)
        } catch (ex: JSONException) {
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }
}
