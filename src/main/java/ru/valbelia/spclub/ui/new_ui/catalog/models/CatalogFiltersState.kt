/*
 * Holds the state of a catalog filter screen: a loading flag, observable FilterItem lists for
 * catalogs, sorting, categories and switches, grouped parameters, and the price bounds.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Each price bound is kept both as typed text and as a nullable Float. priseRange starts as the
 * zero-width 0f..0f, and each pair in paramsList links a String to its own observable list.
 */
@Immutable
data class CatalogFiltersState(
    val isLoading: Boolean = false,
    val title : String = "Фильтр",
    val catalogsList : SnapshotStateList<FilterItem> = mutableStateListOf(),
    val chosenCatalog : String = "",
    val sortList : SnapshotStateList<FilterItem> = mutableStateListOf(),
    val priseRange : ClosedFloatingPointRange<Float> = (0f..0f),
    val priceMinString : String = "",
    val priceMinFloat : Float? = null,
    val priceMaxString: String = "",
    val priceMaxFloat : Float? = null,
    val categoryList : SnapshotStateList<FilterItem> = mutableStateListOf(),
    val paramsList : SnapshotStateList<Pair<String, SnapshotStateList<FilterItem>>> = mutableStateListOf(),
    val switchParams : SnapshotStateList<FilterItem> = mutableStateListOf()
)
