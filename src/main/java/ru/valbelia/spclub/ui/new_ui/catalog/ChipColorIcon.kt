/*
 * Draws a filter chip's leading swatch: a small filled circle tinted with the item's colour, or
 * nothing at all when that colour is null.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem

class ChipColorIcon(
    private val item: FilterItem
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val color = item.color
        // The null content description marks the dot as decorative, and the 6dp end padding spaces
        // it from the label.
        color?.let {
            Icon(
                imageVector = Icons.Default.Circle, contentDescription = null,
                tint = it,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(8.dp)
            )
        }
    }
}
