/*
 * Holds a name with a Compose Color; equality compares both fields.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.models

import androidx.compose.ui.graphics.Color

data class CatalogItemBage(
    val name : String,
    val color : Color
)
