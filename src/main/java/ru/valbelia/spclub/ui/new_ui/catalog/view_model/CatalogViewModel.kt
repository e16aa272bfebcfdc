/*
 * Drives a catalog screen of lots. It loads filter definitions and paged lot lists from
 * ApiServiceV2, keeps them in one immutable State published through stateFlow, and turns user
 * events into state copies, API calls or navigation callbacks. Screen events arrive through
 * onCatalogEvent and filter edits through onCatalogFiltersEvent; the first launches suspend
 * loaders in viewModelScope, and the second rewrites filtersState through
 * CatalogFiltersDataHandler, whose result later shapes the lot request URL. A category must be
 * selected before LoadData so catalogId and catalogName are set. A long click gives a lot's video
 * preview a muted, looping ExoPlayer whose playback callbacks feed that lot's videoState, and
 * request failures surface as snackbar events.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.view_model

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import ru.valbelia.spclub.network_v2.ApiClientV2
import ru.valbelia.spclub.network_v2.ApiServiceV2
import ru.valbelia.spclub.network_v2.models.CreateOrderRequestModel
import ru.valbelia.spclub.network_v2.models.SetLikeModel
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogEvents
import ru.valbelia.spclub.ui.new_ui.catalog.events.CatalogFiltersEvents
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogFiltersState
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemCategory
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel
import ru.valbelia.spclub.ui.new_ui.catalog.models.EVideoState
import ru.valbelia.spclub.ui.new_ui.universal.snackbar.SnackBarEvents

/**
 * The navigation callbacks are optional: a null openLot makes OnOpenLot do nothing, and a null
 * openCatalogs makes OnOpenCatalogs do nothing.
 */
class CatalogViewModel(token: String, internal val backCallback: (() -> Unit)? = null,
                       internal val openLot: ((Int) -> Unit)? = null,
                       private val openCatalogs: ((Int) -> Unit)? = null) : ViewModel() {

    /**
     * Every update in this class reads state.value, copies it and writes the copy back here, so
     * all screen data lives in this one flow.
     */
    internal val stateFlow = MutableStateFlow(createState())
    /**
     * Has no replay or buffer, so emit waits for active collectors, and an event sent while
     * nothing collects is dropped.
     */
    internal val _snackbarEvents = MutableSharedFlow<SnackBarEvents>()
    val snackbarEvents: SharedFlow<SnackBarEvents> = _snackbarEvents.asSharedFlow()

    private var catalogName: String = ""
    /**
     * Stays -1 until SelectCategoryWithId arrives; the value 0 switches the lot and filter
     * requests to the purchase endpoints keyed by purchaseId.
     */
    internal var catalogId: Int = -1
    /**
     * The value -1 means not yet known; loadCatalog fills it from the first lot of a response, and
     * purchase requests, orders and OnOpenCatalogs all read it.
     */
    internal var purchaseId: Int = -1

    /**
     * Holds the total page count from the last list response's pagination header; it stays 1 until
     * such a response arrives.
     */
    internal var pageCount: Int = 1
    internal var pageActual: Int = 1
        private set

    private var apiClient: ApiServiceV2? = null

    private fun createState() =
        State()

    /**
     * Gives a read-only view, and each access wraps the same stateFlow, so readers see every
     * update made through it.
     */
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    /**
     * Recomputes isHasMorePages against the pageCount held before the new page loads: with
     * pageCount 3, moving to page 2 gives true and moving to page 3 gives false.
     */
    internal fun setPageActual(newPage: Int) {
        stateFlow.value = state.value.copy(isHasMorePages = newPage < pageCount)
        pageActual = newPage
    }

    init {
        // Every request goes through this client built with the token; the calls below use ?. on
        // it, so a null client yields null results instead of requests.
        apiClient = ApiClientV2.getClient(token).create(ApiServiceV2::class.java)
    }

    /**
     * Returns the launched Job; each event runs in its own coroutine on viewModelScope, so a slow
     * load does not hold back later events.
     */
    fun onCatalogEvent(event: CatalogEvents) =
        viewModelScope.launch {
            when (event) {
                is CatalogEvents.SelectCategoryWithId -> {
                    // The title is stored before the filter load because loadCatalogFilters reads
                    // catalogName for the title it builds.
                    setTitle(event.catalogName)
                    catalogId = event.catalogId
                    loadCatalogFilters(catalogId)
                }

                is CatalogEvents.LoadData -> {
                    // A reload restarts at page 1, which loadCatalog treats as replacing the list
                    // rather than appending to it.
                    setPageActual(1)
                    loadCatalog(catalogId, pageActual)
                }

                is CatalogEvents.BackCallback -> backCallback?.invoke()

                is CatalogEvents.LoadNewPage -> {
                    // Skips the request while any load is running or the last page is reached;
                    // with pageActual 3 and pageCount 3, nothing happens.
                    if (!state.value.isLoading && pageActual < pageCount) {
                        val newPage = pageActual + 1
                        setPageActual(newPage)
                        loadCatalog(catalogId, newPage)
                    }
                }

                is CatalogEvents.OnMakePlay -> {
                    // Simulated progress: i takes 100, 400, 700, 1000 and 1300, so after each 300
                    // ms wait, progress steps through about 0.07, 0.27, 0.47, 0.67 and 0.87. The
                    // loop stops once the lot at event.index is no longer PLAYING, and the
                    // progress is written to every preview of every lot.
                    for (i in 100..1500 step 300) {
                        if (state.value.lotList[event.index]?.videoState != EVideoState.PLAYING) break
                        delay(300)
                        stateFlow.value = state.value.copy(lotList = state.value.lotList.map {
                            it?.copy(previews = it.previews.map { preview ->
                                preview.copy(progress = i / 1500f)
                            })
                        })
                    }
                }

                is CatalogEvents.OnClearPlay -> {
                    // Resets progress on all previews of all lots, not only one index.
                    stateFlow.value = state.value.copy(lotList = state.value.lotList.map {
                        it?.copy(previews = it.previews.map { preview -> preview.copy(progress = 0f) })
                    })
                }

                is CatalogEvents.OnMakePlayEnd -> {
                    // Changes only the state flag; any ExoPlayer on that lot is left as it is.
                    setVideoState(event.index, EVideoState.NOT_PLAYED)
                }

                is CatalogEvents.OnOpenLot -> {
                    if (openLot != null) {
                        // Looks the lot up by id; when nothing matches, item is null and the else
                        // branch orders with an empty parameter list.
                        val item = state.value.lotList.find { it?.id == event.lotId }
                        // Lots that have categories and whose two price values differ open the lot
                        // screen with a JSON description; all other lots are ordered directly with
                        // count 1.
                        if (item?.categoryList?.isNotEmpty() == true && item.price.second != item.price.first) {
                            // Each category becomes an object with name, label and value, where
                            // label and value come from its first property only, or are null when
                            // it has no properties.
                            val arr = JSONArray()
                            item.categoryList.iterator().forEach {
                                arr.put(JSONObject().apply {
                                    put("name", it.name)
                                    put("label", it.properties.firstOrNull()?.name)
                                    put("value", it.properties.firstOrNull()?.value)
                                })
                            }

                            val obj = JSONObject().apply {
                                put("id", item.id)
                                put("title", item.title)
                                put("brand", item.brand)
                                put("description", item.body)
                                put("price", item.price.first)
                                put("categories", arr)
                                put("color", item.colorRgb)
                                // The same array is stored under both categories and
                                // categoriesSelected.
                                putOpt("categoriesSelected", arr)
                            }
                            // checkValuesLot receives the lot id, the purchaseId, the categories
                            // and the JSON, and yields the Int passed to openLot.
                            openLot.invoke(
                                SelectValuesDataHandler.checkValuesLot(
                                    item.id,
                                    purchaseId,
                                    item.categoryList,
                                    obj
                                )
                            )
                        } else {
                            // Orders one unit with whatever properties the categories mark as
                            // selected.
                            purchaseLot(event.lotId, purchaseId, item?.categoryList ?: listOf(), 1)
                        }
                    }
                }
                is  CatalogEvents.OnDeleteReason -> {}
                else -> handleCatalogEvent(event)
            }
        }

    /**
     * Runs on the caller's thread except for the purchase load. Every filter branch replaces
     * filtersState with a new MutableState holding the handler's result instead of changing the
     * old one in place, so the State copy written to stateFlow carries the new filters.
     */
    fun onCatalogFiltersEvent(event: CatalogFiltersEvents) {
        when(event) {
            is CatalogFiltersEvents.OnRemoveAllEvent -> {
                stateFlow.value =
                    state.value.copy(
                        filtersState = mutableStateOf(
                            CatalogFiltersDataHandler.uncheckAll(
                                state.value.filtersState.value
                            )
                        )
                    )
            }
            is CatalogFiltersEvents.OnCheckElement -> {
                stateFlow.value =
                    state.value.copy(
                        filtersState = mutableStateOf(
                            CatalogFiltersDataHandler.checkElement(
                                event.type,
                                event.paramId,
                                event.isChecked,
                                event.paramKey,
                                state.value.filtersState.value
                            )
                        )
                    )
            }
            is CatalogFiltersEvents.OnUncheckAllIn -> {
                stateFlow.value =
                    state.value.copy(
                        filtersState = mutableStateOf(
                            CatalogFiltersDataHandler.uncheckAllIn(
                                event.type,
                                event.paramKey,
                                state.value.filtersState.value
                            )
                        )
                    )
            }
            is CatalogFiltersEvents.OnSliderMoved -> {
                stateFlow.value =
                    state.value.copy(
                        filtersState = mutableStateOf(
                            CatalogFiltersDataHandler.onSliderMoved(
                                event.range, state.value.filtersState.value
                            )
                        )
                    )
            }
            is CatalogFiltersEvents.OnPriseTextChanged -> {
                stateFlow.value =
                    state.value.copy(
                        filtersState = mutableStateOf(
                            CatalogFiltersDataHandler.onPriseTextChanged(
                                event.min, event.max, state.value.filtersState.value
                            )
                        )
                    )
            }
            is CatalogFiltersEvents.OnLoadPurchases -> {
                // Fetches the purchases list for the current purchaseId and replaces the filters
                // with it.
                viewModelScope.launch {
                    loadCatalogFilterPurchase(purchaseId)
                }
            }
            is CatalogFiltersEvents.OnOpenCatalogs -> {
                // Passes purchaseId, which is still -1 if no lot page has loaded yet.
                openCatalogs?.invoke(purchaseId)
            }
        }
    }

    /**
     * Releases the players before the ViewModel is torn down.
     */
    override fun onCleared() {
        releasePlayer()
        super.onCleared()
    }

    /**
     * Walks every preview of every lot and calls release on each ExoPlayer it finds.
     */
    fun releasePlayer() {
        val listVideo = state.value.lotList.map {
            it?.copy(
                previews = it.previews.map { preview ->
                    preview.exoPlayer?.release()
                    preview.copy(exoPlayer = null)
                },
                videoState = EVideoState.NOT_PLAYED
            )
        }
    }

    /**
     * A null title is stored as an empty string in both the field and the state.
     */
    internal fun setTitle(title: String?) {
        catalogName = title ?: ""
        stateFlow.value = state.value.copy(title = title ?: "")
    }

    /**
     * Binds to one lot index captured at creation, so each player's callbacks update the
     * videoState of that lot.
     */
    private fun createListner(itemIndex: Int)  = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // READY maps to PLAYING, IDLE to NOT_PLAYED and BUFFERING to LOADING; ENDED and any
            // other value leave the state unchanged.
            when (state) {
                Player.STATE_READY -> {
                    setVideoState(itemIndex, EVideoState.PLAYING)
                }
                Player.STATE_IDLE -> {
                    setVideoState(itemIndex, EVideoState.NOT_PLAYED)
                }
                Player.STATE_BUFFERING -> {
                    setVideoState(itemIndex, EVideoState.LOADING)
                }
                else -> {}
            }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            // Only the start of loading is reported; when isLoading is false, the state is left
            // for onPlaybackStateChanged to set.
            if (isLoading) {
                setVideoState(itemIndex, EVideoState.LOADING)
            }
        }
    }

    /**
     * Replaces just the entry at itemIndex, which must be non-null because of the !!; every other
     * entry, including nulls, passes through.
     */
    private fun setVideoState(itemIndex: Int, videoState: EVideoState) {
        stateFlow.value = state.value.copy(
            lotList = state.value.lotList.mapIndexed { index, model ->
                if (itemIndex == index) model!!.copy(videoState = videoState) else model
            }
        )
    }

    /**
     * Starts preview playback for one lot and page while stopping the others; it runs on
     * viewModelScope, so the players are built on the main thread with the given context.
     */
    internal fun onLongClick(index: Int, page: Int, context: Context) {
        viewModelScope.launch {
            stateFlow.value =
                state.value.copy(lotList = state.value.lotList.mapIndexed { i, itemModel ->
                    if (itemModel == null) {
                        null
                    } else if (i != index) {
                        // Lots with no active video only get their flag reset, and any players
                        // they hold are kept.
                        if (itemModel.videoState != EVideoState.LOADING && itemModel.videoState != EVideoState.PLAYING) {
                            itemModel.copy(videoState = EVideoState.NOT_PLAYED)
                        } else {
                            // Lots that were loading or playing get NOT_PLAYED, and when they have
                            // video, every player is paused, released and dropped from its
                            // preview.
                            itemModel.copy(
                                videoState = EVideoState.NOT_PLAYED,
                                previews = if (itemModel.isHasVideo) {
                                    itemModel.previews.map { preview ->
                                        preview.run {
                                            if (exoPlayer != null) {
                                                exoPlayer?.pause()
                                                exoPlayer?.release()
                                                preview.copy(exoPlayer = null)
                                            } else {
                                                preview
                                            }
                                        }
                                    }
                                } else {
                                    itemModel.previews
                                }
                            )
                        }
                    } else if (itemModel.isHasVideo) {
                        // Only the preview at page gets a player, and only if it has none, so a
                        // second long click on the same page reuses the existing player.
                        itemModel.copy(previews = itemModel.previews.mapIndexed { pi, p ->
                            if (pi == page) p.run {
                                // Makes a suspend call inside the mapping lambda, which works
                                // because mapIndexed is inline and this code runs in the launched
                                // coroutine.
                                val item = loadMediaItem(p.url)
                                if (item != null && this.exoPlayer == null) {
                                    // The player is muted, starts as soon as it is prepared and
                                    // loops, and its listener reports back to this lot index.
                                    val exoPlayer = ExoPlayer.Builder(context).build().apply {
                                        setMediaItem(item)
                                        addListener(createListner(index))
                                        prepare()
                                        volume = 0f
                                        playWhenReady = true
                                        repeatMode = Player.REPEAT_MODE_ALL
                                    }
                                    p.copy(exoPlayer = exoPlayer)
                                } else {
                                    p
                                }
                            }

                            else {
                                p
                            }
                        })
                    } else {
                        // A lot without video is copied unchanged, so its videoState stays as it
                        // was.
                        itemModel.copy(previews = itemModel.previews)
                    }
                })
        }
    }

    /**
     * Returns true only when the client exists and the response is successful; isLiked chooses
     * between adding through SetLikeModel and removing by id.
     */
    internal suspend fun setLike(lotId: Int, isLiked: Boolean): Boolean {
        return try {
            setLoading(true)
            (if (isLiked) apiClient?.setLike(
                SetLikeModel(lotId.toString())
            ) else apiClient?.removeLike(lotId)).let {
                setLoading(false)
                it != null && it.isSuccessful
            }
        } catch (_: Exception) {
            // Any network or parsing error clears loading, shows the connection snackbar and
            // returns false.
            setLoading(false)
            _snackbarEvents.emit(SnackBarEvents.SnackBarConnectionError("Ошибка интернет соединения, попробуйте позже"))
            false
        }
    }

    suspend fun loadMediaItem(videoUrl: String): MediaItem? =
        withContext(Dispatchers.IO) {
            MediaItem.fromUri(videoUrl)
        }

    /**
     * Each category contributes the value of its first selected property as an Int, or -1 when
     * none is selected or the value is not numeric; for example, properties (false, "3") and
     * (true, "7") give 7.
     */
    internal suspend fun purchaseLot(lotId: Int, purchaseId: Int, params: List<CatalogItemCategory>, count: Int): Boolean {
        setLoading(true)
        try {
            val result = apiClient?.createOrder(
                CreateOrderRequestModel(
                    lotId.toString(), purchaseId.toString(),
                    count, params.map { category ->
                        category.properties.firstOrNull { (isSelected) -> isSelected }?.value?.toIntOrNull() ?: -1
                    }
                )
            )

            // On success, loading is cleared here and the method returns; on an exception, the
            // snackbar is emitted and execution falls through to the two lines after the catch.
            setLoading(false)

            return (result != null && result.isSuccessful)
        } catch (_: Exception) {
            _snackbarEvents.emit(SnackBarEvents.SnackBarConnectionError("Ошибка интернет соединения, попробуйте позже"))
        }
        setLoading(false)
        return false
    }

    internal suspend fun loadCatalogFilters(catalogId: Int) {
        // A catalogId of 0 loads filters for purchaseId instead of a catalog and gives them the
        // fixed general title; otherwise the title comes from catalogName.
        try {
            (if (catalogId == 0) apiClient?.getPurchaseFilters(purchaseId)
            else apiClient?.getCatalogFilters(catalogId))?.let {
                // A null response leaves the current filters untouched.
                stateFlow.value = state.value.copy(
                    filtersState = mutableStateOf(
                        CatalogFiltersDataHandler.handleStartData(
                            if (catalogId == 0) "Общий каталог" else catalogName,
                            it
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("CatalogViewModel", "loadCatalog: ${e.message}")
            _snackbarEvents.emit(SnackBarEvents.SnackBarConnectionError("Ошибка интернет соединения, попробуйте позже"))
        }
    }

    private suspend fun loadCatalogFilterPurchase(purchaseId: Int) {
        try {
            val result = apiClient?.getCatalogPurchases(purchaseId)
            // A null result leaves filtersState unchanged.
            result?.let {
                stateFlow.value = state.value.copy(
                    filtersState = mutableStateOf(
                        CatalogFiltersDataHandler.handlePurchasesData(it)
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("CatalogViewModel", "loadCatalog: ${e.message}")
            _snackbarEvents.emit(SnackBarEvents.SnackBarConnectionError("Ошибка интернет соединения, попробуйте позже"))
        }
    }

    internal suspend fun loadCatalog(catalogId: Int, page: Int = 1) {
        try {
            // Sets isLoadingMorePage only for pages after the first, so the state tells a
            // first-page load apart from a next-page load.
            setLoading(true, page != 1)
            // Builds the request URL from the current filtersState, so filter edits take effect on
            // the next load; catalogId 0 targets purchase lots by purchaseId.
            val result = (if (catalogId == 0) {
                apiClient?.getPurchaseLots(
                    url = CatalogFiltersDataHandler.getCatalogRequestData(
                        purchaseId = purchaseId,
                        page = page,
                        data = state.value.filtersState.value
                    )
                )
            } else {
                apiClient?.getCatalogLots(
                    url = CatalogFiltersDataHandler.getCatalogRequestData(
                        catalog = catalogId,
                        page = page,
                        data = state.value.filtersState.value
                    )
                )
            })
            // A missing header or result gives 1, and a non-numeric header throws and goes to the
            // catch.
            pageCount = result?.headers()?.get("x-pagination-page-count")?.toInt() ?: 1
            result?.body()?.let {
                // purchaseId is taken once, from the first lot of a response, and kept for later
                // requests.
                if (purchaseId == -1) {
                    purchaseId = it.first().lot?.purchases?.id?.toInt() ?: -1
                }
                val lots = CatalogDataHandler.updateLotList(it)
                // Page 1 replaces the list and any later page is appended, so loading page 2 after
                // 20 lots yields those 20 plus the new ones.
                stateFlow.value = state.value.copy(
                    lotList = if (page != 1) state.value.lotList + lots else lots
                )
            }
            setLoading(false)
        } catch (e: Exception) {
            Log.e("CatalogViewModel", "loadCatalog: ${e.message}")
            _snackbarEvents.emit(SnackBarEvents.SnackBarConnectionError("Ошибка интернет соединения, попробуйте позже"))
            setLoading(false)
        }
    }

    /**
     * isLoadingMorePage is true only when both flags are true, and setLoading(false) always clears
     * both.
     */
    private fun setLoading(newState: Boolean, isMorePage: Boolean = false) {
        stateFlow.value = state.value.copy(
            isLoading = newState,
            isLoadingMorePage = newState && isMorePage
        )
    }

    /**
     * Holds an immutable snapshot that is copied on every change; lotList entries may be null, and
     * filtersState is a Compose MutableState that the filter handlers replace as a whole.
     */
    data class State(
        val isLoading: Boolean = false,
        val isLoadingMorePage: Boolean = false,
        val title: String? = null,
        val isHasMorePages: Boolean = false,
        val lotList: List<CatalogItemModel?> = listOf(),
        val filtersState: MutableState<CatalogFiltersState> = mutableStateOf(
            CatalogFiltersState(true)
        )
    )
}
