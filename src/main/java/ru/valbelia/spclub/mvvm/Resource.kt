/*
 * Sealed wrapper for the loading, success and error states; an error may still carry partial data,
 * an ErrorBody and an exception.
 */
package ru.valbelia.spclub.mvvm

sealed class Resource<out T> {
    class Loading<T> : Resource<T>()

    data class Success<out T>(val data: T) : Resource<T>()

    class Error<T>(
        val errorBody: ErrorBody? = null,
        val data: T? = null,
        val exception: Exception? = null
    ) : Resource<T>()

    /**
     * Only data that is present gets transformed: Loading stays Loading, and an Error with null
     * data stays null without calling transform.
     */
    inline fun <R> map(transform: (T) -> R): Resource<R> {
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
