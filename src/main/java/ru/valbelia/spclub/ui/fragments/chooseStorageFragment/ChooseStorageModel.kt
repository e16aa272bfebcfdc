/*
 * Wraps the NewApiService calls behind choosing a pickup storage: finding storages by city, region
 * or search text, suggesting cities, reading and setting the user's base storage, setting an
 * order's storage and loading delivery history. Each suspend method runs its request on
 * Dispatchers.IO and catches any Exception. It logs the message and returns null, false or an
 * empty list instead of throwing, so callers must check every result. The class keeps no state;
 * the api and token come in with each call.
 */
package ru.valbelia.spclub.ui.fragments.chooseStorageFragment

import android.util.Log
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.PickupOffice
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.StorageInfo

class ChooseStorageModel {

    /**
     * Returns null both when the request throws and when the api itself returns null.
     */
    suspend fun getStorageTimetable(
        api: NewApiService,
        storageId: Int
    ): StorageInfo? {
        return try {
            withContext(Dispatchers.IO) {
                api.getStorageTimetable(storageId)
            }
        } catch (e: Exception) {
            Log.e("pickupoffice/byid", e.message.toString())
            null
        }
    }

    suspend fun getStoragesByCity(
        api: NewApiService,
        cityId: Int?
    ): ArrayList<PickupOffice>? {
        return try {
            withContext(Dispatchers.IO) {
                // A null cityId skips the request and yields null, the same result as a failed
                // call, so callers cannot tell the two cases apart.
                cityId?.let {
                    api.getStoragesByCity(
                        it
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("pickupoffice", e.message.toString())
            null
        }
    }

    suspend fun getStoragesByRegion(
        api: NewApiService,
        regionId: Int?
    ): ArrayList<PickupOffice>? {
        return try {
            withContext(Dispatchers.IO) {
                // As with the city lookup, a null regionId sends no request and returns null.
                regionId?.let {
                    api.getStoragesByRegionId(
                        it
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("pickupoffice", e.message.toString())
            null
        }
    }

    suspend fun loadStorages(
        api: NewApiService,
        request: String,
        cityId: Int?
    ): ArrayList<PickupOffice>? {
        return try {
            withContext(Dispatchers.IO) {
                // The search is always scoped to a city; without a cityId no request is made and
                // null comes back.
                cityId?.let {
                    api.getStoragesAutocomplete(
                        request,
                        it
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("pickupoffice/autocompl", e.message.toString())
            null
        }
    }

    suspend fun getCityAutocomplete(
        api: NewApiService,
        request: String
    ): ArrayList<City>? {
        return try {
            withContext(Dispatchers.IO) {
                val cities = api.userRegionAutocomplete(request)
                cities?.let {
                    // Keep at most the first four suggestions
                    val buf = ArrayList<City>()
                    // A list of 6 suggestions copies indices 0..3, giving 4 entries, while a list
                    // of 2 is copied whole.
                    if (it.size >= 4) {
                        for (i in 0..3) buf.add(it[i])
                    } else buf.addAll(it)
                    // The labeled return exits only the withContext block, so the null below is
                    // reached only when the api returned null.
                    return@withContext buf
                }
                null
            }
        } catch (e: Exception) {
            Log.e("region_autocomplete", e.message.toString())
            null
        }
    }

    suspend fun getBaseStorage(
        api: NewApiService,
        token: String
    ): String? {
        return try {
            withContext(Dispatchers.IO) {
                // The id arrives as a JSON number (Double); a missing value throws and yields null
                (api.userSelf(token)?.get("user_soffice_id") as Double).toInt().toString()
            }
        } catch (e: Exception) {
            Log.e("region_autocomplete", e.message.toString())
            null
        }
    }

    suspend fun setBaseStorage(
        api: NewApiService,
        token: String,
        storageId: Int
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // The result is the response's isSuccessful flag, so an error status gives false
                // without throwing, while transport errors land in the catch.
                api.setUserPickup(token, storageId).isSuccessful
            }
        } catch (e: Exception) {
            Log.e("user/set_pickup", e.message.toString())
            false
        }
    }

    suspend fun setOrderStorage(
        api: NewApiService,
        token: String,
        orderId: Int,
        storageId: Int,
    ): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // Same pattern as setting the base storage, but for one order: the flag of the
                // response decides the result.
                api.setOrderPickup(token, orderId, storageId).isSuccessful
            }
        } catch (e: Exception) {
            Log.e("order/set_pickup", e.message.toString())
            false
        }
    }

    suspend fun getDeliverHistory(
        api: NewApiService,
        token: String
    ): ArrayList<SkladOffice> {
        return try {
            withContext(Dispatchers.IO) {
                // The token and the fixed value 6 are passed through, and a null body becomes an
                // empty list, so this method never returns null.
                api.getDeliverHistory(
                    token,
                    6
                ) ?: ArrayList()
            }
        } catch (e: Exception) {
            Log.e("deliverHistory", e.message.toString())
            ArrayList()
        }
    }

}
