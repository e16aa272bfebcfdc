/*
 * Flow operator that runs a side effect on each Success item and then re-emits every item
 * unchanged, in order.
 */
@file:JvmName("ResourceKt")

package ru.valbelia.spclub.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<Resource<T>>.onSuccess(action: (Resource.Success<T>) -> Unit) = flow {
    collect {
        if (it is Resource.Success) {
            action(it)
        }
        emit(it)
    }
}
