/*
 * Turns exceptions from network calls into ErrorBody values that carry localized strings from the
 * injected Context. Connection, timeout and empty-body failures each get a fixed message. A
 * Retrofit HttpException is split by status code, and a 422 response is parsed from JSON into
 * per-field messages. Anything else falls back to the exception's own message.
 */
package ru.valbelia.spclub.network.processors

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import retrofit2.HttpException

import ru.valbelia.spclub.R
import ru.valbelia.spclub.mvvm.ErrorBody
import ru.valbelia.spclub.network.model.FieldError

class DefaultErrorHandler @Inject constructor(val context: Context) : NetworkErrorHandler {
    override fun handleError(e: Exception): ErrorBody {
        // This is computed before the when so that unlisted HTTP codes, a 422 without a body and
        // unknown exception types share one fallback; the string resource is used only when the
        // exception has no localized message.
        val message = e.localizedMessage ?: context.getString(R.string.error_unknown)
        return when (e) {
            is UnknownHostException -> {
                ErrorBody.SingleMessageError.DefaultError(context.getString(R.string.error_host_unreachable))
            }

            is SocketTimeoutException -> {
                ErrorBody.SingleMessageError.DefaultError(context.getString(R.string.error_timeout))
            }

            is EmptyResponseException -> {
                ErrorBody.SingleMessageError.DefaultError(context.getString(R.string.error_empty_response))
            }

            is HttpException -> {
                when {
                    // This check comes first, so any 5xx status gets the server message; for
                    // example, 503 becomes "503", which starts with "5".
                    e.code().toString().startsWith("5") -> ErrorBody.SingleMessageError.DefaultError(
                        context.getString(R.string.error_server_internal)
                    )


                    // 401 and 403 produce AuthError rather than DefaultError, which lets callers
                    // tell access failures apart from other errors.
                    e.code() == 401 -> ErrorBody.SingleMessageError.AuthError(
                        context.getString(
                            R.string.error_unauthorized
                        )
                    )

                    e.code() == 403 -> ErrorBody.SingleMessageError.AuthError(
                        context.getString(
                            R.string.error_restricted_content
                        )
                    )

                    e.code() == 422 -> {
                        // If there is no error body, the whole function returns the generic
                        // message instead of a field map.
                        val errorFieldsJson = e.response()?.errorBody()?.string()
                            ?: return ErrorBody.SingleMessageError.DefaultError(message)
                        val fields = Gson().fromJson<List<FieldError>>(
                            errorFieldsJson,
                            object : TypeToken<ArrayList<FieldError>>() {}.type
                        )
                        // Each FieldError becomes one map entry via asPair; if two share a key,
                        // associate keeps the later one.
                        ErrorBody.MultipleMessageError(fields.associate { it.asPair() })
                    }

                    else -> ErrorBody.SingleMessageError.DefaultError(message)
                }
            }

            else -> ErrorBody.SingleMessageError.DefaultError(message)
        }
    }
}
