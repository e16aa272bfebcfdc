/*
 * Fetches one announcement, and the AnnounceBehind data for an announcement id, from the network
 * API. Each request runs on the IO dispatcher, and any exception is logged and turned into a null
 * result.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announceList

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.AnnounceBehind
import ru.valbelia.spclub.network.model.AnnounceV2

class AnnounceListModel {
    /**
     * Created on first use, so the client is built only when the first request is made.
     */
    private val api: NewApiService by lazy {
        NewApiClient.getClient().create(NewApiService::class.java)
    }

    suspend fun getAnnounce(
        token: String?, announceId: Int, tags: String
    ): AnnounceV2? {
        // Callers cannot tell a failed request from an empty answer, because both come back as
        // null.
        return try {
            withContext(Dispatchers.IO){
                api.getAnnounce(token = token, announceId = announceId, tags = tags)
            }
        } catch (e: Exception) {
            Log.e("announcement/list", e.message.toString())
            null
        }
    }

    suspend fun getAnnounceBehind(announceId: Int): AnnounceBehind? {
        return try {
            withContext(Dispatchers.IO){
                api.getAnnouncementsBehind(id = announceId)
            }
        } catch (e: Exception) {
            Log.e("announcement/shift", e.message.toString())
            null
        }
    }
}
