/*
 * Loads one announcement with its active records and the ids of its neighbours, and exposes the
 * result to the UI as a single immutable State in a StateFlow. Each load runs one coroutine that
 * fetches the announcement with token, announceId and the comma-joined ids of active tags, then
 * the previous and next ids. updateAnnounceState maps the network model into State. Filter taps,
 * filter-screen results and restartViewModel rebuild the tag string and start a new load. token
 * must hold its value before the first request leaves the main queue.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announceList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valbelia.spclub.network.model.AnnounceBehind
import ru.valbelia.spclub.network.model.AnnounceV2
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.utils.getKFormattedString

class AnnounceListViewModel(
    private var announceId: Int,
    var startTag: Int?
) : ViewModel() {

    var token: String = ""
    /**
     * An empty string means no tag filter; updateAnnounceState relies on this to decide whether
     * the response's tags replace filtersList.
     */
    private var activeTags: String = startTag?.let { startTag.toString() } ?: ""
    val model = AnnounceListModel()
    private val stateFlow = MutableStateFlow(createState())
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    /**
     * This runs after the property initializers, so stateFlow already holds the initial loading
     * state when loadAnnounce starts. The first request is posted to the main thread's queue, so it
     * goes out after the fragment has assigned token.
     */
    init {
        startTag?.let { activeTags = it.toString() }
        viewModelScope.launch(Dispatchers.Main) { loadAnnounce() }
    }

    /**
     * Clearing activeTags and filtersList makes the next response refill the tag list. The old
     * announce and records stay in state until that response arrives.
     */
    fun restartViewModel(newId: Int) {
        announceId = newId
        activeTags = ""
        stateFlow.value = state.value.copy(
            isLoading = true,
            filtersList = ArrayList()
        )
        loadAnnounce()
    }

    private fun loadAnnounce() {
        // Each call starts its own coroutine and nothing cancels an earlier one, so when loads
        // overlap, the one that finishes last writes the state. A null announce marks the load as
        // failed. A null behind only leaves previousId and nextId null.
        viewModelScope.launch {
            val announce = model.getAnnounce(token, announceId, activeTags)
            val behind = model.getAnnounceBehind(announceId)
            if (announce != null) {
                updateAnnounceState(announce, behind)
            } else {
                stateFlow.value = state.value.copy(isLoading = false, loadingSuccess = false)
            }
        }
    }

    private fun updateAnnounceState(v: AnnounceV2, behind: AnnounceBehind?) {
        val launchDate = formatDate(v.date)
        val announce = State.AnnouncementState(
            id = v.id,
            header = v.name,
            description = v.description,
            hasShownCounter = getKFormattedString(v.showCount),
            date = launchDate,
            url = v.url
        )
        // Each assignment copies the latest value, so the later copies keep the fields set here.
        stateFlow.value = state.value.copy(announce = announce)
        // Only an unfiltered load replaces the tag list, so user-toggled isActive flags survive
        // reloads that carry a filter.
        if(activeTags == "") stateFlow.value = state.value.copy(filtersList = v.tags)
        startTag?.let{
            // This branch runs only if filtersList is still empty after the step above. It marks
            // the tag whose id equals startTag as active.
            if(state.value.filtersList.isEmpty()){
                val listTags = ArrayList<AnnouncementTags>()
                for(tag in v.tags){
                    val id = tag.id
                    startTag?.let {
                        if(id == it) tag.isActive = true
                    }
                    listTags.add(tag)
                }
                stateFlow.value = state.value.copy(filtersList = listTags)
            }
        }
        val activeAnnounce = ArrayList<State.Announce>()
        for (activeRecord in v.activeRecord) {
            val user = State.Announce.User(
                id = activeRecord.user.userId,
                userName = activeRecord.user.username,
                avatar = activeRecord.user.avatarPath,
                userColor = activeRecord.user.userColour
            )

            val announcement = State.Announce(
                id = activeRecord.id,
                target = activeRecord.target,
                url = activeRecord.url,
                mainImage = activeRecord.imageUrl,
                header = activeRecord.text,
                description = activeRecord.description,
                filtersList = activeRecord.tags,
                user = user,
                type = activeRecord.images.type,
                images = activeRecord.images.images
            )

            activeAnnounce.add(announcement)
        }
        // A new ArrayList is handed to state, so clearing activeAnnounce afterwards does not empty
        // the published list.
        stateFlow.value = state.value.copy(
            isLoading = false,
            loadingSuccess = true,
            announcements = ArrayList(activeAnnounce),
            previousId = behind?.previous?.id,
            nextId = behind?.next?.id
        )
        activeAnnounce.clear()
    }

    /**
     * position must be a valid index into the current filtersList, or the lookup throws.
     */
    fun onFilterTap(position: Int) {
        val tag = state.value.filtersList[position]
        // The tag is changed in place inside the list that state already holds. The copy below
        // equals the old State, so StateFlow emits nothing for it. Collectors see the toggle with
        // the isLoading change that follows.
        tag.isActive = !tag.isActive
        state.value.filtersList[position] = tag
        stateFlow.value = state.value.copy(filtersList = state.value.filtersList)
        getTagsId(state.value.filtersList)
        stateFlow.value = state.value.copy(isLoading = true, loadingSuccess = true)
        loadAnnounce()
    }

    fun onResultFiltersFragment(filters: ArrayList<AnnouncementTags>) {
        // filters come from the filters screen and replace the active tag string. filtersList in
        // state is left unchanged.
        getTagsId(filters)
        stateFlow.value = state.value.copy(isLoading = true, loadingSuccess = true)
        loadAnnounce()
    }

    /**
     * When no tag is active, the result is an empty string, so the next load runs unfiltered.
     */
    private fun getTagsId(list: ArrayList<AnnouncementTags>) {
        val builder = StringBuilder("")
        for (tag in list) {
            if (tag.isActive) {
                // Ids are joined with commas, so active ids 3 and 12 give "3,12".
                if (builder.isNotEmpty()) builder.append(',')
                builder.append(tag.id)
            }
        }
        activeTags = builder.toString()
    }

    /**
     * Input must be year-month-day, or LocalDate.parse throws. The output drops the year and keeps
     * the day number and the full month name in Russian.
     */
    private fun formatDate(date: String): String {
        val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormat = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))
        val localDate = LocalDate.parse(date, inputFormat)
        return localDate.format(outputFormat)
    }

    /**
     * loadingSuccess starts as true, so no error is shown before the first response.
     */
    private fun createState() = State(
        isLoading = true,
        loadingSuccess = true
    )

    /**
     * Collections are mutable ArrayLists, so copies of State can share and change the same list
     * instances.
     */
    data class State(
        val isLoading: Boolean,
        val loadingSuccess: Boolean,
        val isSearchSuccess: Boolean = true,
        val filtersList: ArrayList<AnnouncementTags> = ArrayList(),
        val announce: AnnouncementState? = null,
        val announcements: ArrayList<Announce> = ArrayList(),
        val previousId: Int? = null,
        val nextId: Int? = null
    ) {
        // Header data for the announcement itself; hasShownCounter is already formatted by
        // getKFormattedString.
        data class AnnouncementState(
            val id: Int,
            val header: String,
            val description: String,
            val hasShownCounter: String,
            val date: String,
            val url: String?
        )

        // One active record, with its image type and image list taken from the record's images
        // object.
        data class Announce(
            val id: Int,
            val target: AnnounceV2.ActiveRecord.PiarTarget,
            val url: String?,
            val mainImage: String?,
            val header: String,
            val description: String,
            val filtersList: ArrayList<AnnouncementTags>?,
            val user: User,
            val type : String,
            val images: ArrayList<String>
        ) {
            /**
             * Author of a record, copied field by field from the network user.
             */
            data class User(
                val id: Int,
                val userName: String,
                val avatar: String,
                val userColor: String
            )
        }
    }
}
