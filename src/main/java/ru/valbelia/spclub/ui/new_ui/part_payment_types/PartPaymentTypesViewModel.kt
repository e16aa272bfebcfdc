/*
 * Builds the display state for a screen offering one way to split a payment into four parts, from
 * a single payment model. On construction, bindState reads the model's type, sum and commission.
 * It computes one of four equal payments and formats the texts and a four-date schedule. It then
 * writes these, along with the three callbacks, into one State exposed through a read-only
 * StateFlow. Only bindState writes the flow, and only from init, so showing another model takes a
 * new instance.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.valbelia.spclub.ui.new_ui.part_payment_types.models.PayLightModel

class PartPaymentTypesViewModel(
    private val pay: PayLightModel?,
    private val backCallback: () -> Unit,
    private val payCallback: () -> Unit,
    private val moreCallback: () -> Unit
) : ViewModel() {

    /**
     * Must stay declared above the init block: Kotlin runs initializers in declaration order, so
     * bindState would otherwise read a flow that is not yet set.
     */
    private val stateFlow = MutableStateFlow(createState())

    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    init {
        bindState()
    }

    private fun createState(): State {
        return State()
    }

    private fun bindState() {
        val type = pay?.type
        // Any type other than these three, including a null model, gives an empty title.
        val payName = when (type) {
            199 -> "Долями"
            299 -> "Частями"
            399 -> "Яндекс Сплит"
            else -> ""
        }

        // Both values arrive as strings; for example, sum "1000" and commission "5" give a part of
        // (1000 + 1000 * 5 / 100) / 4 = 262.5.
        val totalPrice = pay?.sum.asFloatNumber()
        val comiss = pay?.comiss.asFloatNumber()
        // One of four equal payments, bank commission included; zero if either value is missing
        val payPart = if (totalPrice != null && comiss != null) {
            (totalPrice + totalPrice * comiss / 100) / 4
        } else {
            0F
        }

        // Prints at most two fraction digits, groups integer digits by three, and appends the
        // literal suffix from the pattern.
        val decimalFormat =  DecimalFormat("##.##p")
        decimalFormat.setGroupingSize(3)
        decimalFormat.setGroupingUsed(true)

        // A finite commission is truncated to a whole number, so 4.9 prints as "4"; NaN and
        // infinities fall to the else branch and print as they are.
        val comissText = if (comiss != null && abs(comiss) <= Float.MAX_VALUE) {
            comiss.toInt().toString()
        } else {
            comiss.toString()
        }

        // Only type 299 gets a heading-and-body pair of explanatory text; the UI gets null for the
        // others.
        val divideAndSaveText = if (type == 299) {
            Pair(
                "Разбейте оплату на части без переплат",
                "Это новый способ оплаты, разработанный Совкомбанком, позволяющий держателям карт любых банков оплачивать заказ 4 частями.\n" +
                        "\n" +
                        "Первую часть в размере 25% клиент оплачивает сразу, а оставшиеся 75% списываются с карты клиента автоматически в течение 6 недель. Возвраты и отмены заказов работают так же, как при обыкновенной 100% оплате банковской картой."
            )
        } else {
            null
        }

        // Only type 199 gets this subtitle.
        val secondSubtitle = if (type == 199) {
            "Оплатите 25% от стоимости покупки, а оставшиеся 3 части спишутся автоматически с шагом в две недели."
        } else {
            null
        }

        // Here this is still the default State from createState, so copy keeps isLoading and
        // isError and overwrites the rest.
        val currentState = state.value

        stateFlow.value = currentState.copy(
            title = payName,
            paymentText = "4 платежа по ${decimalFormat.format(payPart)}",
            commissionText = "В стоимость включена ${comissText}% комиссия банка",
            onePaymentText = decimalFormat.format(payPart),
            daysOfPayList = calculateDays(),
            firstAdditionalText = divideAndSaveText,
            secondAdditionalText = secondSubtitle,
            type = type,
            payCallback = payCallback,
            moreCallback = moreCallback,
            backCallback = backCallback
        )
    }


    /**
     * Returns null for a null receiver or a string that neither parse accepts.
     */
    private fun String?.asFloatNumber(): Float? = this?.toFloatOrNull() ?: this?.toIntOrNull()?.toFloat()


    /**
     * Four dates, one per payment: today, then 14, 28 and 42 days later.
     */
    fun calculateDays(): ArrayList<String>{
        val daysList = ArrayList<String>()

        // The first entry is a fixed label rather than a formatted date.
        daysList.add("Сегодня")
        daysList.add(getDateAfter(14))
        daysList.add(getDateAfter(28))
        daysList.add(getDateAfter(42))

        return daysList
    }

    private fun getDateAfter(days: Int): String {
        // Each call reads the current date on its own.
        val today = LocalDate.now()
        val futureDate = today.plusDays(days.toLong())
        // Gives the day without a leading zero and a short month name in the Russian locale.
        val formatter = DateTimeFormatter.ofPattern("d MMM", Locale("Ru"))
        return futureDate.format(formatter)
    }

    /**
     * copy passes along the same isLoading MutableState instance, so Compose code that toggles it
     * affects every copy.
     */
    data class State(
        val isLoading: MutableState<Boolean> = mutableStateOf(false),
        val isError: Boolean = false,
        val title: String? = null,
        val paymentText: String? = null,
        val commissionText : String? = null,
        val onePaymentText: String? = null,
        val daysOfPayList: ArrayList<String> = ArrayList(),
        val firstAdditionalText: Pair<String, String>? = null,
        val secondAdditionalText: String? = null,
        val type: Int? = null,
        val payCallback: (() -> Unit)? = null,
        val moreCallback: (() -> Unit)? = null,
        val backCallback: (() -> Unit)? = null
    )
}
