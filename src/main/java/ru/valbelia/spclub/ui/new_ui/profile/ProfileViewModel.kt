/*
 * Builds the profile screen's state from a user model and turns taps into calls on the constructor
 * callbacks. On construction it creates an API client from the stored api key and fills the state
 * from any cached user model, with no network call. refresh() rebuilds the client and reloads the
 * user from the server. updateUserInfo saves the user to preferences and writes display strings,
 * colour and click handlers into one StateFlow. Loads and logout turn the loading flag on around
 * their network call and call errorCallback on failure.
 */
package ru.valbelia.spclub.ui.new_ui.profile

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network_v2.ApiClientV2
import ru.valbelia.spclub.network_v2.ApiServiceV2
import ru.valbelia.spclub.network_v2.models.BarcodeModel
import ru.valbelia.spclub.network_v2.models.UserModel
import ru.valbelia.spclub.network_v2.models.toOldUser
import ru.valbelia.spclub.preferences.PreferencesManager
import ru.valbelia.spclub.utils.ktl_util.getToString

class ProfileViewModel(
    private val prefManager: () -> PreferencesManager,
    private val profileCallback: ((User?) -> Unit)?,
    private val barcodeCallback: ((BarcodeModel, name: String) -> Unit)?,
    private val deliveryCallback: ((City?) -> Unit)?,
    private val messagesCallback: (() -> Unit?)?,
    private val subscribesCallback: (() -> Unit?)?,
    private val showroomsCallback: (() -> Unit?)?,
    private val helpCallback: (() -> Unit?)?,
    private val exitCallback: (() -> Unit?)?,
    private val errorCallback: () -> Unit
) : ViewModel() {

    /**
     * Null until bindState runs from init; every network method dereferences it with !!.
     */
    private var apiClient: ApiServiceV2? = null

    private val stateFlow = MutableStateFlow(createState())

    /**
     * This block must stay below stateFlow: property initializers and init blocks run in
     * declaration order, and bindState may write to the state.
     */
    init {
        bindState()
    }

    /**
     * isLoading is replaced by a fresh MutableState on each setLoading, so observers see the
     * change through the flow as well as through Compose.
     */
    data class State(
        val isLoading: MutableState<Boolean> = mutableStateOf(false),
        val showProgress: Float = 0f,
        val isError: Boolean = false,
        val avatarPath: String? = null,
        val profileName: String? = null,
        val userColor: Color = Color(0xFF000000),
        val userRank: String? = null,
        val balance: String? = null,
        val packageCountText: String? = null,
        val deliveryAddress: String? = null,
        val deliveryIconPath: String? = null,
        val profileCallback: (() -> Unit?)? = null,
        val barcodeCallback: (() -> Unit)? = null,
        val deliveryCallback: (() -> Unit?)? = null,
        val messagesCallback: (() -> Unit?)? = null,
        val subscribesCallback: (() -> Unit?)? = null,
        val showroomsCallback: (() -> Unit?)? = null,
        val helpCallback: (() -> Unit?)? = null,
        val exitCallback: (() -> Unit?)? = null
    )

    val state: StateFlow<State> get() = stateFlow.asStateFlow()

    private fun createState() = State()

    private fun bindState() {
        apiClient = ApiClientV2.getClient(prefManager().apiKey, true)
            .create(ApiServiceV2::class.java)
        /**
         * A cached user is shown at once, before any refresh.
         */
        prefManager().userModel?.also { updateUserInfo(it) }
    }

    fun refresh() {
        apiClient = ApiClientV2.getClient(prefManager().apiKey, true)
            .create(ApiServiceV2::class.java)
        // loadUser also sets loading itself and clears it when it finishes.
        viewModelScope.launch {
            setLoading(true)
            loadUser()
        }
    }

    private fun updateUserInfo(user: UserModel) {
        // Stored before the state is built so profileCallback, which reads preferences when
        // tapped, gets this user.
        prefManager().userModel = user
        stateFlow.value = state.value.copy(
            avatarPath = user.avatar.size600 ?: user.avatar.size128 ?: user.avatar.size60,
            profileName = user.name,
            userColor = user.colour.handleUserColor(),
            userRank = user.rank,
            balance = user.balance.handleBalance(),
            packageCountText = user.deliverCount.handlePackegeCount(),
            deliveryAddress = user.delivery?.pickup?.name ?: user.delivery?.delivery?.name,
            deliveryIconPath = user.delivery?.pickup?.type?.images?.size128
                ?: user.delivery?.delivery?.type?.images?.size128,
            profileCallback = {
                profileCallback?.invoke(prefManager().userModel?.toOldUser())
            },
            barcodeCallback = {
                viewModelScope.launch {
                    // The barcode request runs in viewModelScope, so it is cancelled when the view
                    // model is cleared.
                    loadBarcode()
                }
            },
            deliveryCallback = {
                // Convert the v2 city model to the legacy City model
                val city = City()
                user.city?.let { userCity ->
                    city.id = userCity.id
                    // If user.city is null the City keeps its defaults, and deliveryCallback is
                    // still invoked with it.
                    city.label = userCity.titleRu
                    city.region = userCity.region?.titleRu
                    city.regionId = userCity.region?.id
                    city.country = userCity.country?.titleRu
                    city.countryId = userCity.country?.id
                }
                deliveryCallback?.invoke(city)
            },
            messagesCallback = messagesCallback,
            subscribesCallback = subscribesCallback,
            showroomsCallback = showroomsCallback,
            helpCallback = helpCallback,
            exitCallback = exitCallback

        )

    }

    /**
     * Chooses the Russian plural of "балл". Numbers ending in 11 to 14 take "баллов"; otherwise
     * the last digit of the integer part decides. For 21.0: 21 % 100 = 21 is outside 11..14, and
     * the last digit '1' gives "21.0 балл". The Double is printed as is, so ".0" stays.
     */
    private fun Double?.handleBalance(): String? {
        if (this != null && abs(this.toInt() % 100) in 11..14) return "${this} баллов"
        return when (this?.toInt().getToString().last()) {
            '1' -> "${this} балл"
            '2' -> "${this} балла"
            '3' -> "${this} балла"
            '4' -> "${this} балла"
            '5' -> "${this} баллов"
            '6' -> "${this} баллов"
            '7' -> "${this} баллов"
            '8' -> "${this} баллов"
            '9' -> "${this} баллов"
            '0' -> "${this} баллов"
            else -> null

        }
    }

    /**
     * Returns null for a zero count. For 12: 12 % 100 = 12 gives "заказов". For 22: the last digit
     * '2' gives "Вас ожидает 22 заказа".
     */
    private fun Double?.handlePackegeCount(): String? {
        if(this?.toInt() == 0) return null
        if (this != null && this.toInt() % 100 in 11..14) return "Вас ожидает ${this.toInt()} заказов"
        return when (this?.toInt().getToString().last()) {
            '1' -> "Вас ожидает ${this?.toInt()} заказ"
            '2' -> "Вас ожидает ${this?.toInt()} заказа"
            '3' -> "Вас ожидает ${this?.toInt()} заказа"
            '4' -> "Вас ожидает ${this?.toInt()} заказа"
            '5' -> "Вас ожидает ${this?.toInt()} заказов"
            '6' -> "Вас ожидает ${this?.toInt()} заказов"
            '7' -> "Вас ожидает ${this?.toInt()} заказов"
            '8' -> "Вас ожидает ${this?.toInt()} заказов"
            '9' -> "Вас ожидает ${this?.toInt()} заказов"
            '0' -> "Вас ожидает ${this?.toInt()} заказов"

            else -> null

        }
    }

    private fun String?.handleUserColor(): Color {
        return try {
            // The colour is expected without '#', for example "FF0000" becomes "#FF0000". A null
            // input becomes "#null", which fails to parse and falls back to black.
            Color(android.graphics.Color.parseColor("#$this"))
        } catch (e: Exception) {
            Color(0xFF000000)
        }
    }

    private suspend fun loadUser() {
        setLoading(true)
        try {
            try {
                // The requested includes are the city and delivery data that updateUserInfo reads.
                apiClient!!.userSelf(
                    "city,delivery"
                )?.also {
                    updateUserInfo(it)
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the load: that is no error to report.
                if (e is CancellationException) throw e
                // Any non-cancellation failure, HTTP or parsing, is logged and reported through
                // errorCallback; the cached state stays as it was.
                Log.e(this::class.simpleName, "Load UserModel failed", e)
                errorCallback.invoke()
            }
        } finally {
            // Runs on cancellation as well, so the progress indicator never stays on.
            setLoading(false)
        }
    }

    private suspend fun loadBarcode() {
        setLoading(true)
        try {
            try {
                apiClient!!.getBarcode()?.also {
                    // Uses the name already shown on screen, or an empty string if none has been
                    // loaded yet.
                    barcodeCallback?.invoke(it, (state.value.profileName ?: ""))
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                errorCallback.invoke()
            }
        } finally {
            setLoading(false)
        }
    }

    /**
     * onSuccess runs only after the server logout call returns. Only HttpException and IOException
     * are routed to errorCallback; other exceptions are not caught here.
     */
    fun logOut(onSuccess: (prefManager: PreferencesManager) -> Unit) {
        viewModelScope.launch {
            setLoading(true)
            try {
                try {
                    apiClient!!.logOut()
                    onSuccess(prefManager())
                } catch (e: HttpException) {
                    errorCallback.invoke()
                } catch (e: IOException) {
                    errorCallback.invoke()
                }
            } finally {
                setLoading(false)
            }
        }
    }


    /**
     * Copies the current state so every other field is kept. showProgress mirrors the flag as 1f
     * or 0f.
     */
    private fun setLoading(value: Boolean) {
        stateFlow.value = state.value.copy(
            isLoading = mutableStateOf(value),
            showProgress = if (value) 1f else 0f
        )
    }


}
