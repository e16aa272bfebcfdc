/*
 * Two suspend helpers that run a Retrofit call and wrap the outcome in Resource. A non-2xx
 * response becomes an HttpException. A null body becomes an EmptyResponseException unless the body
 * is Unit. Any Exception, including one thrown by the mapper, is turned into Resource.Error with
 * the errorHandler's result and the original exception. The first overload converts the body with
 * a mapper; the second returns the body as it is.
 */
package ru.valbelia.spclub.utils

import retrofit2.HttpException
import retrofit2.Response
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.processors.EmptyResponseException
import ru.valbelia.spclub.network.processors.NetworkErrorHandler
import ru.valbelia.spclub.network.processors.NetworkErrorHandlers

//типы запросов репозитория
//подобные функции позволяют не дублировать логику обычного http запроса в собственных репозиториях
suspend inline fun <ResponseType, ResultType> networkResource(
    call: suspend () -> Response<ResponseType>,
    mapper: (ResponseType) -> ResultType,
    errorHandler: NetworkErrorHandler = NetworkErrorHandlers.default
): Resource<ResultType> {
    return try {
        val response = call()
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body()
        // A Unit body goes to the mapper through an unchecked cast, without the null check.
        val value: ResultType = if (body is Unit) {
            mapper(body as ResponseType)
        } else {
            mapper(body ?: throw EmptyResponseException())
        }
        Resource.Success(value)
    } catch (e: Exception) {
        Resource.Error(errorHandler.handleError(e), exception = e)
    }
}

/**
 * Overload with no mapper: ResultType is non-null and the body itself becomes the Success value.
 */
suspend inline fun <ResultType : Any> networkResource(
    call: suspend () -> Response<ResultType>, //for example: suspend fun getData(): Response<SomeData>
    errorHandler: NetworkErrorHandler = NetworkErrorHandlers.default
): Resource<ResultType> {
    return try {
        val response = call()
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body()
        val value: ResultType = if (body is Unit) {
            body
        } else {
            body ?: throw EmptyResponseException()
        }
        Resource.Success(value)
    } catch (e: Exception) {
        Resource.Error(errorHandler.handleError(e), exception = e)
    }
}
