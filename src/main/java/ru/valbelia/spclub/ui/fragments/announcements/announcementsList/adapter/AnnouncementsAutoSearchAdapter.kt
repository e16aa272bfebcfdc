/*
 * Debounces announcement searches: start cancels the previous search job, waits the given delay
 * and loads page one, while loadMore asks for the next page of the last request and tags. A mutex
 * serialises loads so the page counter and the last request change together. First-page results
 * are cached per request and tags in insertion order. Results reach resultCallback from an IO
 * coroutine, with isMore marking an extra page.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announcementsList.adapter

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.valbelia.spclub.network.model.AnnouncementV2
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.AnnouncementsListModel

class AnnouncementsAutoSearchAdapter( // Адаптер автопоиска обьявлений
    private val token: String,
    private val model: AnnouncementsListModel)
{
    private val searchCash = LinkedHashMap<String, ArrayList<AnnouncementV2>> ()
    private var autoSearchJob: Job? = null
    private val loadMutex = Mutex()
    var resultCallback: ((ArrayList<AnnouncementV2>?, isMore: Boolean) -> Unit)? = null
    private var lastRequest = ""
    private var lastTags = ""
    var lastPage = 1
    fun stop() {
        autoSearchJob?.cancel()
        lastPage = 1
    }
    fun start(request: String, tags: String, delay: Long) {
        autoSearchJob?.cancel()
        autoSearchJob = CoroutineScope(Dispatchers.IO).async {
            delay(delay)
            loadMutex.withLock {
                // A new search always restarts paging, so a later loadMore asks for page 2.
                lastPage = 1
                loadAnnouncements(request, tags, false)
            }
        }
    }
    fun loadMore() {
        CoroutineScope(Dispatchers.IO).async {
            loadMutex.withLock {
                // The page advances inside the lock, so two quick loadMore calls request different
                // pages.
                ++lastPage
                loadAnnouncements(lastRequest, lastTags, true)
            }
        }
    }
    private suspend fun loadAnnouncements(request: String, tags: String, isMore: Boolean = false) {
        lastRequest = request
        lastTags = tags
        val cacheKey = lastRequest + "\n" + lastTags
        var isFinded = false
        // Cache is checked only for a first page and is keyed by request text and tags.
        if (!isMore) {
            for ((k, v) in searchCash) {
                if (k == cacheKey) {
                    resultCallback?.invoke(v, isMore)
                    isFinded = true
                }
            }
        }
        if (isFinded)
            return
        val result = model.getAnnouncementsList(token, lastPage, lastRequest, lastTags)
        if (result != null && result.isNotEmpty()) {
            // With 47 entries held, the earliest-inserted key is removed first, keeping the cache
            // at no more than 47.
            if (searchCash.size >= 47) {
                val list = ArrayList<String>()
                for ((k, _) in searchCash)
                    list.add(k)
                searchCash.remove(list[0])
            }
            if (!isMore)
                searchCash[cacheKey] = result
            resultCallback?.invoke(result, isMore)
        } else
            resultCallback?.invoke(null, false)
    }
}
