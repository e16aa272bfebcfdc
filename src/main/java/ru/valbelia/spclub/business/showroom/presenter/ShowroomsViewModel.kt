package ru.valbelia.spclub.business.showroom.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.map.PlacemarkMapObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import ru.valbelia.spclub.business.showroom.ShowroomInteractor
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.network.model.Showroom

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@HiltViewModel
class ShowroomsViewModel @Inject constructor(
    showroomInteractor: ShowroomInteractor,
    ) : ViewModel() {

    /**
     * The bottom entry is the state shown when nothing has been pushed, and the last entry always
     * mirrors uiState after a push or rollback.
     */
    private val backstack = ArrayDeque<UiState>()

    val uiState = MutableStateFlow<UiState>(UiState.List().also(backstack::add))
    val showroom = MutableSharedFlow<Showroom>(replay = 1)

    private val query = MutableStateFlow<String?>(null)

    /**
     * Query changes within 500 ms collapse into one lookup. The upstream stays active for 5 s
     * after the last collector leaves. A successful result resets backstack to a List and shows it
     * in uiState.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val showroomList =
        query
            .debounce(500)
            .flatMapLatest { flowOf(showroomInteractor.getShowrooms(it)) }
            .onEach {
                if (it is Resource.Success) {
                    backstack.clear()
                    uiState.value = UiState.List(it.data).also(backstack::add)
                }
            }
            .map {
                if (it is Resource.Success) uiState.value = UiState.List(it.data)
                it
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Resource.Loading())

    private val markers = LinkedHashMap<Int, PlacemarkMapObject>()
    /**
     * Replaces the whole map, so ids missing from the new map get no marker.
     */
    fun updateMarkers(markers: Map<Int, PlacemarkMapObject>) {
        this.markers.clear()
        this.markers.putAll(markers)
    }

    fun getMarkerByShowroom(showroom: Showroom) = markers[showroom.id]

    /**
     * Add new state or ignore, if last state equals current
     */
    fun addToBackState(state: UiState): Boolean {
        // last() throws on an empty deque, so at least one entry must remain here.
        if (backstack.last() != state) {
            uiState.value = state
            return backstack.add(state)
        }
        return false
    }

    /**
     * return previous state if possible or null if not
     */
    fun rollBackState(): UiState? {
        // For [List, Detail] this drops Detail and shows List. For [List] it keeps backstack and
        // returns null.
        if (backstack.size <= 1) return null
        backstack.removeLastOrNull() ?: return null
        return backstack.lastOrNull()?.also { uiState.value = it }
    }

    fun openShowroom(showroom: Showroom): Boolean {
        return addToBackState(UiState.Detail(showroom))
    }

    fun setQuery(query: String?) {
        this.query.value = query
    }

    sealed class UiState {
        data class Detail(val showroom: Showroom) : UiState()
        data class List(val showrooms: kotlin.collections.List<Showroom> = emptyList()) : UiState()
        object WorkingTimeInfo : UiState()
    }
}
