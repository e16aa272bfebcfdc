/*
 * Holds the app-wide handler; until setDefaultErrorHandler replaces it, the default rethrows every
 * exception instead of returning an ErrorBody.
 */
package ru.valbelia.spclub.network.processors

import ru.valbelia.spclub.mvvm.ErrorBody

object NetworkErrorHandlers {
    var default: NetworkErrorHandler = object : NetworkErrorHandler {
        override fun handleError(e: Exception): ErrorBody {
            throw e
        }
    }
        private set

    fun setDefaultErrorHandler(errorHandler: NetworkErrorHandler) {
        this.default = errorHandler
    }
}
