/*
 * Flow operator that calls action for each Success item and passes every item through unchanged.
 */
@file:JvmName("ResultKt")

package ru.valbelia.spclub.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T : Any> Flow<Result<T>>.onResultSuccess(action: (Result.Success<T>) -> Unit) = map {
    if (it is Result.Success) {
        action(it)
    }
    it
}
