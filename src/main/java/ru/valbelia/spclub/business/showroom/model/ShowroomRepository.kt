/*
 * Loads showrooms from the showroom API and returns Resource values, so any exception becomes an
 * Error that holds only the exception.
 */
package ru.valbelia.spclub.business.showroom.model

import javax.inject.Inject
import javax.inject.Singleton

import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.ApiShowroom
import ru.valbelia.spclub.network.model.Showroom

@Singleton
class ShowroomRepository @Inject constructor(
    private val apiShowroom: ApiShowroom,
) {

    suspend fun getShowrooms(query: String?): Resource<List<Showroom>> =
        try {
            // A null list becomes an empty Success, and null entries are dropped.
            Resource.Success(apiShowroom.queryShowrooms(query)?.filterNotNull() ?: emptyList())
        } catch (e: Exception) {
            Resource.Error(null, null, e)
        }

    suspend fun getShowroom(id: Int): Resource<Showroom> =
        try {
            val showroom = apiShowroom.getShowroom(id.toString())
            // A null showroom gives an Error with no message, data or exception, so callers cannot
            // tell its cause.
            if (showroom == null) {
                Resource.Error(null, null, null)
            } else {
                Resource.Success(showroom)
            }
        } catch (e: Exception) {
            Resource.Error(null, null, e)
        }
}
