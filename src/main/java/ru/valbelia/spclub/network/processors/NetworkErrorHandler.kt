/*
 * A contract for turning any caught exception into a displayable ErrorBody.
 */
package ru.valbelia.spclub.network.processors

import ru.valbelia.spclub.mvvm.ErrorBody

interface NetworkErrorHandler {
    fun handleError(e: Exception): ErrorBody
}
