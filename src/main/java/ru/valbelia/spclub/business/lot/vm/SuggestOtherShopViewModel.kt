/*
 * Collects a price and a shop URL for a lot, checks both as they change, and posts them as a price
 * comparison in another shop when sending is requested. The price and url state flows each map to
 * a ValidationState, and buttonEnabled combines the two. sendSuggestion emits into a shared flow
 * that comparisonCreatedEvent turns into one interactor call whose Resource is held as state. The
 * saved state must hold "lot_id".
 */
package ru.valbelia.spclub.business.lot.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.valbelia.spclub.business.lot.ComparisonInteractor
import ru.valbelia.spclub.mvvm.Resource
import ru.valbelia.spclub.mvvm.SavedStateViewModelFactory
import ru.valbelia.spclub.network.model.PriceComparison
import ru.valbelia.spclub.utils.validation.ValidationState
import ru.valbelia.spclub.utils.validation.Validator
import ru.valbelia.spclub.utils.validation.rules.NonEmptyValidationRule
import ru.valbelia.spclub.utils.validation.rules.UrlFormatValidationRule

class SuggestOtherShopViewModel @AssistedInject constructor(
    private val interactor: ComparisonInteractor,
    @Assisted private val savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * Throws when the ViewModel is built if the handle has no "lot_id" entry.
     */
    private val lotId = savedStateHandle.get<Int>("lot_id")!!
    private val pattern = "#,##0.##"
    private val numberFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale("ru", "RU")))
    /**
     * With no replay, an emit made while comparisonCreatedEvent has no collector is lost.
     */
    private val sendButtonEvent = MutableSharedFlow<Unit>()

    /**
     * Holds Loading until the first send; flatMapLatest drops the flow of an earlier press when a
     * new one arrives, and upstream stays active for five seconds after the last collector leaves.
     */
    val comparisonCreatedEvent: StateFlow<Resource<PriceComparison>> = sendButtonEvent.flatMapLatest {
        // Expects price and url to be set, so call only while buttonEnabled. "2 900,5" (the
        // field's ru-RU format) parses to 2900.5. Text that is not wholly a number sends nothing.
        val priceText = price.value!!.trim()
        val position = ParsePosition(0)
        val parsed = numberFormat.parse(priceText, position)
        // Checking position.index rejects partial parses such as "12abc", which parse alone would
        // read as 12.
        if (parsed == null || position.index != priceText.length) {
            return@flatMapLatest emptyFlow<Resource<PriceComparison>>()
        }
        val priceValue = parsed.toFloat()
        flowOf(
            interactor.createComparisonInOtherShop(
                lotId = lotId,
                price = priceValue,
                url = url.value!!,
                state = 0,
            )
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        Resource.Loading()
    )

    private val priceValidator = Validator<String>().addRule(NonEmptyValidationRule())
    private val urlValidator = Validator<String>().addRule(UrlFormatValidationRule())


    val price = MutableStateFlow<String?>(null)
    val url = MutableStateFlow<String?>(null)

    /**
     * Null means the field was never set and counts as invalid, so the button starts disabled;
     * Lazily keeps the mapping running once first collected.
     */
    val priceError = price.map {  str ->
        if (str == null) {
            ValidationState.Invalid()
        } else {
            priceValidator.validate(str)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ValidationState.Invalid()
    )

    /**
     * Null is invalid here too; a set URL must pass the format rule.
     */
    val urlError = url.map {  str ->
        if (str == null) {
            ValidationState.Invalid()
        } else {
            urlValidator.validate(str)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ValidationState.Invalid()
    )

    // Enabled while none of the fields is invalid
    val buttonEnabled: Flow<Boolean> = combine(
        priceError,
        urlError
    ) { array ->
        array.none { it is ValidationState.Invalid }
    }

    /**
     * Stores the raw text; parsing waits until a send.
     */
    fun setPrice(price: String) {
        this.price.value = price
    }

    fun setUrl(url: String) {
        this.url.value = url
    }

    fun sendSuggestion() {
        // Launched because emit can suspend while a collector is still busy with an earlier value.
        viewModelScope.launch {
            sendButtonEvent.emit(Unit)
        }
    }


    /**
     * Dagger supplies the interactor, while the caller passes the SavedStateHandle.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<SuggestOtherShopViewModel>
}
