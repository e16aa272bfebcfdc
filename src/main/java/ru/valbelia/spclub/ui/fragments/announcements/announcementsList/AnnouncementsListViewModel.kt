/*
 * Keeps one immutable State snapshot in a StateFlow for the announcements screen, and every action
 * publishes a shallow copy with changed flags or lists. Construction loads filters and then page 1
 * of announcements through AnnouncementsListModel. Both server and search results pass through
 * updateAnnouncementState, which builds AnnouncementState rows and either replaces or appends to
 * the list. Search runs through an AnnouncementsAutoSearchAdapter, so initAutoSearch must run
 * before any search method, and after token is set. Tag selection is kept as a comma-joined id
 * string, and an empty string means no tag filter.
 */
package ru.valbelia.spclub.ui.fragments.announcements.announcementsList

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.network.model.AnnouncementV2
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.AnnouncementsListViewModel.State.AnnouncementState
import ru.valbelia.spclub.ui.fragments.announcements.announcementsList.adapter.AnnouncementsAutoSearchAdapter
import ru.valbelia.spclub.utils.getKFormattedString

class AnnouncementsListViewModel: ViewModel() {

    /**
     * Sent with every request. initAutoSearch hands its current value to the adapter, so it must
     * be set before that call.
     */
    var token: String = ""
    var activeTags: String = ""
    /**
     * The page last requested. A fresh load resets it, loadMore increments it, and a failed page
     * load rolls it back.
     */
    private var lastPage: Int = 1
    /**
     * Only fresh loads are tracked here, so a new fresh load cancels the previous one while paging
     * jobs keep running.
     */
    private var loadJob: Job? = null

    val model = AnnouncementsListModel()
    private lateinit var autoSearch: AnnouncementsAutoSearchAdapter

    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(createState())
    /**
     * copy() is shallow, so the ArrayLists inside are the same objects across snapshots and are
     * changed in place in several places.
     */
    val state: StateFlow<State> get() = stateFlow.asStateFlow()


    private fun createState(): State {
        // Starts in the loading state so the loader shows until the first response arrives.
        return State(isLoading = true, loadingSuccess = true, isSearchSuccess = true)
    }

    /**
     * Runs during construction, before the fragment assigns token; the first requests are posted to
     * the main thread's queue, so they go out after that and carry the token.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            loadFilters()
            loadAnnouncements()
        }
    }

    /**
     * Загружает объявления, используя переданную строку тегов.
     *
     * @param tags строка тегов.
     */
    private fun loadAnnouncements(tags: String = "", page: Int = 1, isMore: Boolean = false) {
        if (!isMore) {
            lastPage = page
            // Cancelling the older fresh load stops a slow earlier response from overwriting the
            // list for newer tags.
            loadJob?.cancel()
        }
        val job = viewModelScope.launch {
            val response = model.getAnnouncementsList(token, page, request = "", tags = tags)
            // Throws if this job was cancelled during the request, so a cancelled load never
            // publishes its result.
            ensureActive()
            // On a failed page, if loadMore raised lastPage from 2 to 3 and no later page was
            // requested, lastPage goes back to 2, so the next loadMore asks for page 3 again.
            if (response != null) {
                updateAnnouncementState(response, isMore)
            } else {
                // A failed request keeps the previous announcements and only clears the loading flags.
                if (isMore && lastPage == page) lastPage--
                stateFlow.value = state.value.copy(isLoading = false, loadingSuccess = false, isLoadingMore = false)
            }
        }
        if (!isMore) loadJob = job
    }

    /**
     * Подгружает следующую страницу объявлений.
     * Не выполняется, если выбраны теги.
     */
    fun loadMore() {
        if (activeTags.isEmpty()) {
            // The pre-increment requests the next page: lastPage 1 requests page 2. Paging is
            // skipped whenever tags are active.
            loadAnnouncements(page = ++lastPage, isMore = true)
            stateFlow.value = state.value.copy(
                isLoadingMore = true
            )
        }
    }

    /**
     * Оборачивает лист объявлений в [State.AnnouncementState].
     * Демо-записи айтемов собираются в фоновом потоке, результат ожидается.
     * Если [isMore], то данные из запроса на сервер добавляются к текущему списку, как еще одна страница
     * @param announcements пришедший ответ о постах
     * @param isMore если нужно сделать пэйджинг (подгрузить в тот же список данных)
     */
    private suspend fun updateAnnouncementState(announcements: ArrayList<AnnouncementV2>, isMore: Boolean = false) {
        val announcementStates: ArrayList<AnnouncementState> = ArrayList()
        announcements.forEach{ event ->
            val demoState: ArrayList<AnnouncementState.AnnouncementDemoState> = ArrayList()
            // Records are converted on the IO dispatcher, and join() waits so demoState is
            // complete before it is added below.
            viewModelScope.launch(Dispatchers.IO) {
                event.records.forEach { record ->
                    demoState.add(
                        AnnouncementState.AnnouncementDemoState(
                            id = record.id,
                            icon = record.img160,
                            description = record.text
                        )
                    )
                }
            }.join()
            // demoStateCount is recordsCount minus 5 with a plus sign, so 12 records give "+7".
            announcementStates.add(
                AnnouncementState(
                    id = event.id,
                    header = event.name,
                    description = event.description,
                    hasShownCounter = event.showCount.getKFormattedString(),
                    date = formatDate(event.date),
                    filtersList = event.tags,
                    demoStateCount = "+${event.recordsCount - 5}",
                    announcementsDemo = demoState
                )
            )
        }
        if (isMore) {
            // Appends to the current list object in place, then publishes a copy that refers to
            // that same list.
            state.value.announcements.addAll(announcementStates)
            stateFlow.value = state.value.copy(isLoading = false, loadingSuccess = true, isLoadingMore = false, isSearchSuccess = true, announcements = state.value.announcements)
        } else {
            // A fresh result replaces the list, and isLoadingMore is left as it was.
            stateFlow.value = state.value.copy(isLoading = false, loadingSuccess = true, isSearchSuccess = true, announcements = announcementStates)
        }
    }

    /**
     * Получение фильтров
     */
    private fun loadFilters() {
        viewModelScope.launch {
            val filters = model.getFilters(token)
            // A null or empty answer keeps the filters already in state.
            if (!filters.isNullOrEmpty()) {
                stateFlow.value = state.value.copy(filtersList = filters)
            }
        }
    }

    /**
     * position must be a valid index into state.filtersList. The tag is toggled in place on the
     * shared object, the tag string is rebuilt, and page 1 is reloaded with those tags, which
     * cancels any running fresh load.
     */
    fun onFilterTap(position: Int) {
        stateFlow.value = state.value.copy(isLoading = true)
        val filter = stateFlow.value.filtersList[position]
        filter.isActive = !filter.isActive
        stateFlow.value.filtersList[position] = filter
        stateFlow.value = state.value.copy(filtersList = stateFlow.value.filtersList, isLoading = false)
        updateActiveTags(stateFlow.value.filtersList)
        stateFlow.value = state.value.copy(isLoading = true)
        loadAnnouncements(activeTags)
    }

    /**
     * Callback выбора из фильтров
     */
    fun onResultFiltersFragment(filters: ArrayList<AnnouncementTags>) {
        // Only the tag string is taken from this list. state.filtersList is not replaced here.
        updateActiveTags(filters)
        stateFlow.value = state.value.copy(isLoading = true, loadingSuccess = true)
        loadAnnouncements(activeTags)
    }

    /**
     * Создание строки со всеми активными тегами айтемов
     */
    private fun updateActiveTags(tags: ArrayList<AnnouncementTags>) {
        // Ids are joined with commas: active ids 3 and 12 give "3,12". With no active tags the
        // result is empty.
        val activeTags = StringBuilder("")
        tags.forEach {
            if (it.isActive) {
                if (activeTags.isNotEmpty()) activeTags.append(',')
                activeTags.append(it.id)
            }
        }
        this.activeTags = activeTags.toString()
    }

    /**
     * Инициализация стейта поиска C callback
     */
    fun initAutoSearch() {
        autoSearch = AnnouncementsAutoSearchAdapter(token, model)
        // null means the search failed and only flips the loading and search flags. A list goes
        // through the same conversion as server loads, and isMore chooses append or replace.
        autoSearch.resultCallback = { announcements, isMore ->
            if (announcements != null) {
                viewModelScope.launch {
                    updateAnnouncementState(announcements, isMore)
                }
            } else {
                stateFlow.value = state.value.copy(isLoading = false, isSearchSuccess = false)
            }
        }
    }

    /**
     * Needs initAutoSearch to have run first, since autoSearch is lateinit and throws otherwise.
     */
    fun loadMoreSearch() {
        stateFlow.value = state.value.copy(isLoadingMore = true)
        autoSearch.loadMore()
    }

    /**
     * Запуск автопоиска с задержкой
     * @param request Текст запроса
     * @param tags теги поиска
     * @param delay Задержка запроса (в мс)
     */
    fun triggerAutoSearch(request: String, tags: String, delay: Long) {
        // Shows the loader at once, before the delay ends. The result comes back through
        // resultCallback.
        stateFlow.value = state.value.copy(isLoading = true)
        autoSearch.start(request, tags, delay)
    }

    /**
     * Останавливает поиск, отключает лоадинг
     */
    fun pauseAutoSearch() {
        // Clears the loader here because the stopped search may never call back.
        stateFlow.value = state.value.copy(isLoading = false)
        autoSearch.stop()
    }

    /**
     * Ручной запуск поиска без задержки
     */
    fun manualSearch(request: String) {
        stateFlow.value = state.value.copy(isLoading = true)
        // Uses the current tag string and a zero delay, so the search starts without waiting.
        autoSearch.start(request, activeTags, 0L)
    }

    /**
     * Сброс поиска: повторная загрузка объявлений с активными тегами
     */
    fun resetAutoSearch() {
        stateFlow.value = state.value.copy(isLoading = true, loadingSuccess = true)
        // Goes back to the normal list: page 1 with the active tags, replacing the search results.
        loadAnnouncements(activeTags)
    }

    /**
     * Возвращает дату в виде "1 апреля"
     * @param date дата вида yyyy-MM-dd
     */
    private fun formatDate(date: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale("ru"))
        // Input of any other shape throws DateTimeParseException, which propagates out of
        // updateAnnouncementState.
        val parsedDate = LocalDate.parse(date, inputFormatter)
        return parsedDate.format(outputFormatter)
    }

    fun hideKeyboardFrom(context: Context, view: View?) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view gives a null window token.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View?) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the keyboard to show even when it was not explicitly requested.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * isLoading drives the main loader, and isLoadingMore the paging loader. loadingSuccess
     * reflects the last list load, and isSearchSuccess the last search.
     */
    data class State(
        val filtersList: ArrayList<AnnouncementTags> = ArrayList(),
        val isLoading: Boolean,
        val loadingSuccess: Boolean,
        val isLoadingMore: Boolean = false,
        val isSearchSuccess: Boolean = true,
        val announcements: ArrayList<AnnouncementState> = ArrayList()
    ) {
        /**
         * Display-ready row, with the counter and date already formatted as strings.
         */
        data class AnnouncementState(
            val id: Int,
            val header: String,
            val description: String,
            val hasShownCounter: String,
            val date: String,
            val filtersList: ArrayList<AnnouncementTags>,
            val demoStateCount: String,
            val announcementsDemo: ArrayList<AnnouncementDemoState>
        ) {
            data class AnnouncementDemoState (
                val id: Int,
                val icon: String?,
                val description: String
            )
        }
    }
}
