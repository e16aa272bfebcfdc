/*
 * Loads the payment methods for the current pour and exposes them to the UI as a read-only
 * StateFlow of State. Init builds the API client, sets the title, the amount text and index-based
 * callbacks, then starts the fetch in viewModelScope. Each fetched Pay becomes a
 * PayMethodItemModel and lands in one of four category lists. When the UI reports an index in a
 * category, the matching callback looks up the first stored Pay with that item's type and hands
 * it, or null, to the constructor callback.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method

import android.util.Log
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material.icons.outlined.CompareArrows
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.CurrencyRuble
import androidx.compose.material.icons.outlined.Toll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.Pay
import ru.valbelia.spclub.network_v2.ApiClientV2
import ru.valbelia.spclub.ui.new_ui.payment.pay_method.enums.EPaymentItemsType
import ru.valbelia.spclub.ui.new_ui.payment.pay_method.models.PayMethodItemModel

class PayMethodViewModel(
    private val token: String,
    private val payCardCallback: (item: Pay?) -> Unit,
    private val payBanksCallback: (item: Pay?) -> Unit,
    private val payPartPaymentCallback: (item: Pay?) -> Unit,
    private val payOtherCallback: (item: Pay?) -> Unit,
    private val backCallback: () -> Unit,
    private val errorCallback: () -> Unit
): ViewModel() {

    /**
     * Starts from an all-default State; every later change replaces the whole value through copy.
     */
    private val stateFlow: MutableStateFlow<State> = MutableStateFlow(createState())
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()
    /**
     * Holds the last non-null response so the category callbacks can map an item back to its Pay;
     * until the fetch succeeds it is empty and lookups yield null.
     */
    private var payList: List<Pay?> = mutableListOf()
    private var apiClient: NewApiService? = null

    init {
        apiClient = ApiClientV2.getClient(token)
            .create(NewApiService::class.java)

        // The lambdas read state.value when invoked, so an index always refers to the lists
        // current at that moment. If two Pay entries share a paymentDataType, firstOrNull returns
        // the earlier one for both. The amount text reads the fragment's static fields only once,
        // here.
        stateFlow.value = state.value.copy(
            title = "Способ оплаты",
            paymentSum = if(PayMethodFragment.isNeedPayment && PayMethodFragment.neededSum != null) "К оплате ${PayMethodFragment.neededSum}" else "Обратите внимание, организатор не выставлял Вам сумму к оплате, рекомендуем не спешить и дождаться пока он это сделает.",
            payCardCallback = { index ->
                payCardCallback(payList
                    .firstOrNull { it != null && it.paymentDataType == state.value.paymentItemsCard[index].type })
            },
            payBanksCallback = { index ->
                payBanksCallback(payList
                    .firstOrNull { it != null && it.paymentDataType == state.value.paymentItemsBanks[index].type })
            },
            payPartPaymentCallback = { index ->
                payPartPaymentCallback(payList
                    .firstOrNull { it != null && it.paymentDataType == state.value.paymentItemsPartPayment[index].type })
            },
            payOtherCallback = { index ->
                payOtherCallback(payList
                    .firstOrNull { it != null && it.paymentDataType == state.value.paymentItemsOther[index].type })
            },
            backCallback = backCallback
        )

        // The fetch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            getPaymentItems()
        }
    }

    private fun createState(): State {
        return State()
    }

    private suspend fun getPaymentItems() {
        setLoading(true)
        try {
            val payList = apiClient!!.ordersPayList(
                token,
                PayMethodFragment.pourId,
                1,
                1,
                1,
                1,
                1
            )

            // A null response keeps the previous list and items unchanged; loading is still
            // cleared in finally.
            if (payList != null) {
                this.payList = payList
                updatePaymentItems(payList)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {
            Log.e(null, "getPaymentItems() failed", e)
            errorCallback()
        } finally {
            // Runs on success, failure and cancellation alike, so the progress indicator is always
            // reset.
            setLoading(false)
        }
    }

    private fun updatePaymentItems(payList: List<Pay?>) {
        val paymentItemsCard: MutableList<PayMethodItemModel> = mutableListOf()
        val paymentItemsBanks: MutableList<PayMethodItemModel> = mutableListOf()
        val paymentItemsPartPayment: MutableList<PayMethodItemModel> = mutableListOf()
        val paymentItemsOther: MutableList<PayMethodItemModel> = mutableListOf()

        payList.forEach { pay ->
            val commission = pay?.requisites?.getOrNull(0)?.acquiringCommiss?.toFloatOrNull()
            // NaN fails this comparison and infinities exceed MAX_VALUE, so both are printed as
            // is; finite values are truncated, e.g. "1.5" becomes 1.5f and then "1".
            val commissionString = if (commission != null && abs(commission) <= Float.MAX_VALUE) {
                commission.toInt().toString()
            } else {
                commission.toString()
            }

            val paymentItem = PayMethodItemModel(
                type = pay?.paymentDataType ?: -1,
                text = pay?.name.orEmpty(),
                supportingText = if (commission != null && pay?.paymentDataType != 99) "Комиссия банка $commissionString%" else null,
                logoPath = pay?.imagesSVG,
                isSbp = pay?.sbp == true,
                isQr = pay?.qr == true,
                baseLogo = when (pay?.paymentDataType) {
                    // Built-in icon for these types only; any other type gets null here.
                    75 -> Icons.Outlined.Toll
                    80 -> Icons.Outlined.CompareArrows
                    85 -> Icons.Outlined.CardGiftcard
                    90 -> Icons.Outlined.CurrencyRuble
                    99 -> Icons.Outlined.CreditCard
                    else -> null
                }
            )

            // Items are appended in response order, so a position in each list matches what the UI
            // passes back as an index.
            when (EPaymentItemsType.from(paymentItem.type)) {
                EPaymentItemsType.CARD -> paymentItemsCard.add(paymentItem)
                EPaymentItemsType.BANKS -> paymentItemsBanks.add(paymentItem)
                EPaymentItemsType.PART_PAYMENT -> paymentItemsPartPayment.add(paymentItem)
                EPaymentItemsType.OTHER -> paymentItemsOther.add(paymentItem)
            }
        }

        // Replaces all four lists at once, so a refetch never mixes old and new items.
        stateFlow.value = state.value.copy(
            isLoading = mutableStateOf(false),
            showProgress = 0f,
            paymentItemsCard = paymentItemsCard,
            paymentItemsBanks = paymentItemsBanks,
            paymentItemsPartPayment = paymentItemsPartPayment,
            paymentItemsOther = paymentItemsOther
        )
    }

    /**
     * Wraps the flag in a new MutableState each call; the change reaches observers through the
     * StateFlow emission.
     */
    private fun setLoading(value: Boolean) {
        stateFlow.value = state.value.copy(
            isLoading = mutableStateOf(value),
            showProgress = if(value) 1.0f else 0.0f
        )
    }

    /**
     * Snapshot rendered by the UI: loading flags, header texts, the four category lists and the
     * callbacks set during init.
     */
    data class State(
        val isLoading: MutableState<Boolean> = mutableStateOf(false),
        val isError: Boolean = false,
        val showProgress: Float = 0.0f,
        val title: String? = null,
        val paymentSum: String? = null,
        val paymentItemsCard: List<PayMethodItemModel> = mutableListOf(),
        val paymentItemsBanks: List<PayMethodItemModel> = mutableListOf(),
        val paymentItemsPartPayment: List<PayMethodItemModel> = mutableListOf(),
        val paymentItemsOther: List<PayMethodItemModel> = mutableListOf(),
        val payCardCallback: ((Int) -> Unit)? = null,
        val payBanksCallback: ((Int) -> Unit)? = null,
        val payPartPaymentCallback: ((Int) -> Unit)? = null,
        val payOtherCallback: ((Int) -> Unit)? = null,
        val backCallback: (() -> Unit)? = null,
    ) {}
}
