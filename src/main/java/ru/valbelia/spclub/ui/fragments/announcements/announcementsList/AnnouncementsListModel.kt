/*
 * Wraps two announcement API calls, the paged list and the tag filters, in suspend functions that
 * run on the IO dispatcher and turn any thrown exception into a logged null, so callers must treat
 * null as failure.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announcementsList

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.valbelia.spclub.network.NewApiClient
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.network.model.AnnouncementV2

class AnnouncementsListModel { // Модель для фрагмента со списком объявлений
    /**
     * The service is created on first use and then reused by both calls of this instance.
     */
    private val api: NewApiService by lazy { NewApiClient.getClient().create(NewApiService::class.java) }
    suspend fun getAnnouncementsList(token: String, page: Int, request: String, tags: String): java.util.ArrayList<AnnouncementV2>? {
        return try {
            withContext(Dispatchers.IO) { api.getAnnouncementList(token, page, request, tags) }
        } catch (ex: Exception) {
            Log.e("announcement/list", ex.message.toString())
            // If is failure
            null
        }
    }
    suspend fun getFilters(token: String): java.util.ArrayList<AnnouncementTags>? {
        return try {
            withContext(Dispatchers.IO) { api.getAnnouncementTags(token) }
        } catch (ex: Exception) {
            Log.e("announcement/tags", ex.message.toString())
            // If is failure
            null
        }
    }
}
