/*
 * Holds a name, a value and a Compose-observable list of CatalogItemProperty entries.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

import androidx.compose.runtime.snapshots.SnapshotStateList

data class CatalogItemCategory(
    val name : String,
    val properties : SnapshotStateList<CatalogItemProperty>,
    val value : String
)
