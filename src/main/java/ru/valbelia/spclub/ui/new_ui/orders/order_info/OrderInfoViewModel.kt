/*
 * Turns a network Order into the state of a payment-info screen and handles deleting single
 * payments or refunds. bindState maps each payment and refund to an OrderInfoItemModel. It pulls
 * the sum, date and merchant text out of their free-text fields with regexes, sorts the items
 * newest first and publishes one State through stateFlow. That State carries a delete callback
 * which, in viewModelScope, turns loading on and calls the matching delete endpoint. It then drops
 * the item from the list or invokes errorCallback. Each update copies the current state value, so
 * a later write keeps the fields set earlier.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valbelia.spclub.network.NewApiService
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network_v2.ApiClientV2
import ru.valbelia.spclub.ui.new_ui.orders.order_info.enums.EOrderInfoPaymentIState
import ru.valbelia.spclub.ui.new_ui.orders.order_info.enums.EOrderInfoPaymentIType
import ru.valbelia.spclub.ui.new_ui.orders.order_info.models.OrderInfoItemModel
import ru.valbelia.spclub.ui.new_ui.theme.purple

class OrderInfoViewModel(
    private val token: String,
    private val backCallback: () -> Unit,
    private val errorCallback: () -> Unit
) : ViewModel() {
    /**
     * Screen state. isLoading is a Compose MutableState, and setLoading swaps in a new instance
     * rather than mutating it. deleteCallback stays null until bindState has run.
     */
    data class State(
        val isLoading: MutableState<Boolean> = mutableStateOf(value = false),
        val isError: Boolean = false,
        val title: String? = null,
        val items: ArrayList<OrderInfoItemModel> = ArrayList(),
        val isContainsRefund: Boolean = false,
        val supportText: AnnotatedString = AnnotatedString(text = ""),
        val deleteCallback: ((Int, Boolean) -> Unit)? = null,
        val backCallback: (() -> Unit)? = null
    )

    private val stateFlow = MutableStateFlow(value = createState())
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    private fun createState(): State {
        return State()
    }

    /**
     * Parses dates in the shape getDateTimeFromString extracts, a day, a Russian month word, year
     * and HH:mm, so bindState can sort by them.
     */
    private val inputDateFormat = SimpleDateFormat(
        "d MMMM, yyyy HH:mm",
        Locale("ru")
    )
    /**
     * Built once from the constructor token. The same token is also passed as accessToken on every
     * delete call.
     */
    private var apiClient: NewApiService? = ApiClientV2.getClient(token)
        .create(NewApiService::class.java)

    /**
     * Rebuilds the whole item list from the order each time, with payments first and refunds
     * after, then sorts them. The result replaces title, items, refund flag, support text and both
     * callbacks in one state write.
     */
    fun bindState(order: Order) {
        val items = arrayListOf<OrderInfoItemModel>()
        order.payments.forEach { payment ->
            val id = payment.paymentUserId

            //title
            val sum = getSumFromString(input = payment.inText)
            val type = EOrderInfoPaymentIType.from(
                typeNumber = payment.paymentUserType
            ).let { "$sum - ${it?.typeName}" }

            //subtitle
            val subtitle = EOrderInfoPaymentIState.fromPayment(state = payment.state)

            val dataFormated = getDateTimeFromString(text = payment.inText).orEmpty()
            // The user comment is shown for every payment type except 85 and 99, which get null.
            val comment = if (payment.paymentUserType != 85 && payment.paymentUserType != 99) {
                payment.paymentUserComment
            } else {
                null
            }
            // The merchant text is outText with its leading date and sum prefixes removed by
            // getMainTextFromString.
            val description = payment.outText.let { getMainTextFromString(text = it) }
            val canDelete = payment.canDelete

            val orderInfoModel = OrderInfoItemModel(
                id = id,
                sumOfPayment = type,
                state = subtitle,
                dataFormated = dataFormated,
                userComment = comment,
                merchantComment = description,
                isCanBeDeleted = canDelete,
                checkUrl = null
            )
            items.add(orderInfoModel)
        }
        order.refunds.forEach { refund ->
            val id = refund.refundId

            //title
            val sum = getSumFromString(input = refund.inText)
            // Refunds have no type enum, so each title is the sum followed by a fixed refund
            // label.
            val type = "$sum - Заявка на возврат"

            //subtitle
            val subtitle = EOrderInfoPaymentIState.fromRefund(state = refund.state)

            val dataFormated = getDateTimeFromString(text = refund.inText).orEmpty()
            val description = refund.outText.let { getMainTextFromString(text = it) }
            val canDelete = refund.canDelete

            val orderInfoModel = OrderInfoItemModel(
                id = id,
                sumOfPayment = type,
                state = subtitle,
                dataFormated = dataFormated,
                userComment = null,
                merchantComment = description,
                isCanBeDeleted = canDelete,
                checkUrl = null,
                isRefund = true
            )
            items.add(orderInfoModel)
        }

        // newest first
        if (items.size > 1) {
            // The comparator compares right to left, giving descending dates. A date that is
            // missing or fails to parse becomes null, and compareValues ranks null below any date,
            // so such items sink to the end.
            items.sortWith { left, right ->
                val r = runCatching { inputDateFormat.parse(right.dataFormated ?: "") }.getOrNull()
                val l = runCatching { inputDateFormat.parse(left.dataFormated ?: "") }.getOrNull()
                compareValues(r, l)
            }
        }

        stateFlow.value = state.value.copy(
            title = "Информация об оплате",
            items = items,
            isContainsRefund = order.refunds.isNullOrEmpty().not(),
            supportText = buildSupportingText(),
            deleteCallback = { id, isRefund ->
                viewModelScope.launch {
                    // Loading is switched on before the suspend call. deleteItem's finally
                    // switches it back off whatever the outcome.
                    setLoading(value = true)
                    deleteItem(id = id, isRefund = isRefund)
                }
            },
            backCallback = backCallback
        )
    }

    /**
     * Builds a fresh MutableState inside a copied State, so collectors of stateFlow see a new
     * value.
     */
    private fun setLoading(value: Boolean) {
        val current = state.value

        stateFlow.value = current.copy(
            isLoading = mutableStateOf(
                value = value
            )
        )
    }

    /**
     * Deletes one payment or refund on the server. A non-successful response or any exception
     * calls errorCallback, and the list is left unchanged.
     */
    private suspend fun deleteItem(id: Int, isRefund: Boolean) {
        try {
            // Payments and refunds are separate records whose ids may be equal, so the item's own
            // kind decides: true calls the refund endpoint, false the payment endpoint.
            val response = when (isRefund) {
                true -> {
                    apiClient!!.ordersRefundDelete(
                        accessToken = token,
                        refundId = id
                    )
                }

                false -> {
                    apiClient!!.ordersPaymentDelete(
                        accessToken = token,
                        paymentId = id
                    )
                }
            }

            if (response.isSuccessful) {

                setLoading(value = false)
                // Removes the matching item of the same kind from the current list. An id not in the
                // list leaves it as is.
                val items = state.value.items.let {
                    // The match needs both the id and the kind, so a payment and a refund sharing
                    // an id are never confused. The list is edited in place.
                    val item = it.firstOrNull { item -> item.id == id && item.isRefund == isRefund }
                    item?.let { _ -> it.remove(item) }
                    it
                }

                stateFlow.value = state.value.copy(items = items)
            } else {
                errorCallback.invoke()
            }
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so that it stops the coroutine instead of being
            // reported through errorCallback.
            if (e is CancellationException) throw e
            Log.e(null, "OrderInfoViewModel.deleteItem(id: Int) failed", e)
            errorCallback.invoke()
        } finally {
            setLoading(value = false)
        }
    }

    /**
     * Finds the first amount written with a comma decimal and followed by "р.", such as "1 234,50
     * р.". Spaces and no-break spaces are stripped and the comma becomes a dot, giving 1234.5. If
     * there is no match or it cannot be parsed, the result is "".
     */
    private fun getSumFromString(input: String): String {
        val regex = Regex("((?:\\d{1,3}[\\s\u00A0]?)*\\d+,\\d+)(?=[\\s\u00A0]*р\\.)")
        val matchResult = regex.find(input)
        val number = matchResult?.groups?.get(1)?.value
            ?.replace(" ", "")
            ?.replace("\u00A0", "")
            ?.replace(",", ".")
            ?.toFloatOrNull() ?: return ""

        val symbols = DecimalFormatSymbols(Locale.US).apply {
            groupingSeparator = ' '
            decimalSeparator = ','
        }
        // A whole amount drops its decimals, so 500.0 becomes "500р". Any other amount keeps two,
        // so 1234.5 becomes "1 234,50р", using a space for grouping and a comma as the decimal
        // separator.
        return if (number % 1 == 0f) {
            DecimalFormat("#,##0", symbols).format(number) + "р"
        } else {
            DecimalFormat("#,##0.00", symbols).format(number) + "р"
        }
    }

    /**
     * Returns the first day-month-year-time substring, or null when there is none. bindState turns
     * null into "".
     */
    fun getDateTimeFromString(text: String): String? {
        val regex = Regex(
            pattern = "(\\d+\\s+[а-яА-Я]+, \\d{4} \\d{2}:\\d{2})",
            option = RegexOption.IGNORE_CASE,
        )

        val matchResult = regex.find(text)
        return matchResult?.value
    }

    /**
     * Removes a "<date> - " prefix and then a "<sum> р. - " prefix, so text shaped "<date> - <sum>
     * р. - rest" yields "rest". Text without those prefixes comes back unchanged.
     */
    fun getMainTextFromString(text: String?): String? {
        if (text == null) return null

        return try {
            text
                .replace(
                    regex = Regex(
                        pattern = "\\d+\\s+[а-яА-Я]+,\\s+\\d{4}\\s+\\d{2}:\\d{2}\\s+-\\s+",
                        option = RegexOption.IGNORE_CASE
                    ),
                    replacement = ""
                )
                .replace(
                    regex = Regex(
                        pattern = "(?:\\d{1,3}[\\s\u00A0])*\\d+,\\d+\\s*р\\.\\s+-\\s+",
                    ),
                    replacement = ""
                )
        } catch (e: Exception) {
            // If replacing fails, the untouched input is returned.
            text
        }
    }

    private fun buildSupportingText(): AnnotatedString {
        return buildAnnotatedString {
            append("Обратите внимание, в зависимости от конкретной ситуации, срок возврата — в течении 14 дней, а в отдельных случаях и более. Подробнее вы можете уточнить в ")

            // Only the text appended between pushLink and pop carries the URL annotation and the
            // purple link style.
            val link = pushLink(
                LinkAnnotation.Url(
                    url = "https://shop.example/help/6",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = purple
                        )
                    )
                )
            )
            // pop runs in finally, so the link annotation is closed even if append throws.
            try {
                append("правилах совместных закупок.")
            } finally {
                pop(link)
            }
        }
    }
}
