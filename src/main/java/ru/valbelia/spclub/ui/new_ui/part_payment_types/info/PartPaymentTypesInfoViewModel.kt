/*
 * Builds the screen state for an info page about one part-payment option, chosen by an integer
 * type code. The constructor's type picks one of three binders. Each binder wraps the caller's
 * email callback, and for 299 also the phone callback, into link listeners and hands them to a
 * type-specific builder. It then copies the title, items and supporting text into State. The state
 * is set once in init and exposed through a read-only StateFlow, and every binder wraps the back
 * callback so it logs before calling the caller's one.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info

import android.util.Log
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.valbelia.spclub.ui.new_ui.part_payment_types.info.type_builders.Type199InfoBuilder
import ru.valbelia.spclub.ui.new_ui.part_payment_types.info.type_builders.Type299InfoBuilder
import ru.valbelia.spclub.ui.new_ui.part_payment_types.info.type_builders.Type399InfoBuilder

class PartPaymentTypesInfoViewModel(
    type: Int,
    private val backCallback: () -> Unit,
    private val openPhoneCallback: (String) -> Unit,
    private val openEmailCallback: (String) -> Unit
) : ViewModel() {

    /**
     * Snapshot the UI reads. Every field has a default, so an unbound state has no title, no
     * supporting text and an empty itemsList.
     */
    data class State(
        val title: String? = null,
        val itemsList: ArrayList<Pair<String, AnnotatedString>> = arrayListOf(),
        val supportingText: Pair<String, AnnotatedString>? = null,
        val annotatedStringCallback: ((String, String) -> Unit)? = null,
        val backCallback: (() -> Unit)? = null
    )

    /**
     * Declared above the init block so it is already initialized when the binders read
     * state.value; if it came after init, that read would fail.
     */
    private val stateFlow = MutableStateFlow(createState())
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    private fun createState(): State {
        return State()
    }

    private fun bindType199(): State {
        // The listener ignores which link was clicked and always opens the same fixed address,
        // whatever link annotation the builder attached.
        val dataBuilder = Type199InfoBuilder(eMailListener = object : LinkInteractionListener {
            override fun onClick(link: LinkAnnotation) {
                openEmailCallback("support@shop.example")
            }
        })
        return state.value.copy(
            title = "Подробнее о «Долями»",
            itemsList = dataBuilder.buildItems(),
            supportingText = dataBuilder.buildSupporText(),
            backCallback = {
                Log.e(null, "BackButton pressed")
                backCallback()
            }
        )
    }

    private fun bindType299(): State {
        // Only this type also gets a phone listener, so its text can carry a phone link as well as
        // an email link.
        val infoBuilder = Type299InfoBuilder(
            eMailListener = object : LinkInteractionListener {
                override fun onClick(link: LinkAnnotation) {
                    openEmailCallback("support@shop.example")
                }
            }, phoneListener = object : LinkInteractionListener{
                override fun onClick(link: LinkAnnotation) {
                    openPhoneCallback("8-800-000-00-00")
                }

            })
        return state.value.copy(
            title = "Подробнее о «Частями»",
            itemsList = infoBuilder.buildItems(),
            supportingText = infoBuilder.buildSupporText(),
            backCallback = {
                Log.e(null, "BackButton pressed")
                backCallback()
            }
        )
    }

    private fun bindType399(): State {
        val type399InfoBuilder =
            Type399InfoBuilder(eMailListener = object : LinkInteractionListener {
                override fun onClick(link: LinkAnnotation) {
                    openEmailCallback("support@shop.example")
                }
            })
        return state.value.copy(
            title = "Подробнее о «Яндекс Сплит»",
            itemsList = type399InfoBuilder.buildItems(),
            supportingText = type399InfoBuilder.buildSupporText(),
            backCallback = {
                Log.e(null, "BackButton pressed")
                backCallback()
            }
        )
    }

    init {
        // Unknown payment types keep the empty initial state
        stateFlow.value = when(type){
            199 -> bindType199()
            299 ->  bindType299()
            399 -> bindType399()
            else -> state.value
        }
    }
}
