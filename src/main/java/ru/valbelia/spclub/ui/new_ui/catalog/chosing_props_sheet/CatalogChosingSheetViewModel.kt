/*
 * Keeps the state of a sheet where the user picks one property in each category of a catalog item
 * and sets a quantity, then confirms. The initial State is replaced by one holding the item's
 * category list, and from then on every change goes through onEvent. Each event produces a copied
 * State that replaces the whole value in the flow that callers observe. DoneEvent checks the
 * choices and either runs the caller's callback or raises isError.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.chosing_props_sheet

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemCategory
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemModel

class CatalogChosingSheetViewModel(
    item: CatalogItemModel
) : ViewModel() {

    /**
     * Starts from the default State, with count 1 and an empty list, until init puts in the item's
     * categories.
     */
    private val stateFlow = MutableStateFlow(createState())
    val state: StateFlow<State>
        get() = stateFlow.asStateFlow()

    init {
        stateFlow.value = state.value.copy(
            categoryList = item.categoryList
        )
    }

    /**
     * Each event runs in a coroutine on viewModelScope, and the returned Job lets the caller wait
     * for it or cancel it.
     */
    fun onEvent(event: Event): Job = viewModelScope.launch {
        when (event) {
            Event.AddCountEvent -> stateFlow.value = stateFlow.value.copy(
                count = state.value.count + 1
            )
            is Event.CategoryChosenEvent -> {
                val old = stateFlow.value
                // Only the chosen category is rebuilt, and in it the prop at propIndex becomes
                // selected while all others are cleared. For example, categoryIndex 1 and
                // propIndex 2 select prop 2 of category 1 and leave category 0 as it was. A
                // propIndex out of range clears the whole category.
                val new = stateFlow.value.categoryList.mapIndexed { categoryInd, category ->
                    if (categoryInd == event.categoryIndex) {
                        category.copy(properties = category.properties.mapIndexed { propInd, prop ->
                            prop.copy(isSelected = event.propIndex == propInd)
                        }.toMutableStateList())
                    } else category
                }
                stateFlow.value = old.copy(
                    categoryList = new.toMutableStateList()
                )
            }
            Event.RemoveCountEvent -> stateFlow.value = stateFlow.value.copy(
                count = if (state.value.count != 0) {
                    state.value.count - 1
                } else {
                    0
                }
            )
            is Event.DoneEvent -> {
                // A quantity of zero fails the check, and so does a category with no properties.
                // An empty category list passes.
                val isCountPassed = state.value.count > 0

                // Every category must have at least one selected property
                var isCategoriesPassed = true

                for (category in state.value.categoryList) {
                    var isCurrentCategoryPassed = false

                    for (prop in category.properties) {
                        if (prop.isSelected) {
                            isCurrentCategoryPassed = true
                            break
                        }
                    }

                    if (!isCurrentCategoryPassed) {
                        isCategoriesPassed = false
                        break
                    }
                }

                if (isCountPassed && isCategoriesPassed) {
                    // The callback runs before isError is cleared.
                    event.successCallback()
                    stateFlow.value = stateFlow.value.copy(
                        isError = false
                    )
                } else {
                    stateFlow.value = stateFlow.value.copy(
                        isError = true
                    )
                }
            }
        }
    }

    private fun createState() = State()

    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val categoryList: SnapshotStateList<CatalogItemCategory> = mutableStateListOf(),
        val count: Int = 1,
    )

    sealed class Event {
        data class DoneEvent(val successCallback: () -> Unit) : Event()
        data class CategoryChosenEvent(val categoryIndex: Int, val propIndex: Int) : Event()
        data object RemoveCountEvent : Event()
        data object AddCountEvent : Event()
    }
}
