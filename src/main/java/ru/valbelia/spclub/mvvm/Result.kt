/*
 * Three-state wrapper like Resource, except that Success and map require non-null types (T : Any,
 * R : Any).
 */
package ru.valbelia.spclub.mvvm

sealed class Result<out T> {
    class Loading<T> : Result<T>()

    data class Success<out T : Any>(
        val data: T
    ) : Result<T>()

    class Error<T>(
        val errorBody: ErrorBody? = null,
        val data: T? = null,
        val exception: Exception? = null
    ) : Result<T>()

    /**
     * Error data is transformed only when it is non-null, so Error(data = null) maps without
     * invoking transform.
     */
    inline fun <R : Any> map(transform: (T) -> R): Result<R> {
        return when (this) {
            is Loading -> Loading()
            is Success -> Success(transform(data))
            is Error -> Error(
                errorBody,
                data?.let(transform),
                exception
            )
        }
    }
}
