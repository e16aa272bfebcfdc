/*
 * Sealed error payload: either one message, tagged as an auth or a default error, or a map of
 * messages keyed by field.
 */
package ru.valbelia.spclub.mvvm

sealed class ErrorBody {

    sealed class SingleMessageError(val message: String) : ErrorBody() {
        class AuthError(message: String) : SingleMessageError(message)

        class DefaultError(message: String) : SingleMessageError(message)
    }

    data class MultipleMessageError(val fields: Map<String, String>) : ErrorBody()
}
