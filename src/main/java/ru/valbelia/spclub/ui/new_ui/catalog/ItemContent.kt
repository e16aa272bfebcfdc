/*
 * Builds the lazy-list row for one filter by looking up the item at the given index and showing it
 * as an elevated filter chip. The chip's label, leading colour dot and click action come from
 * ChipLabel, ChipColorIcon and ItemClickAction.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedFilterChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem
import ru.valbelia.spclub.ui.new_ui.theme.black as Black
import ru.valbelia.spclub.ui.new_ui.theme.gray12 as Gray12
import ru.valbelia.spclub.ui.new_ui.theme.gray60 as Gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple as Purple
import ru.valbelia.spclub.ui.new_ui.theme.white as White

class ItemContent(
    private val items: List<FilterItem>,
    private val onItemClick: (FilterItem) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // Unselected chips are white with black text, selected ones turn purple with white text,
        // and greys cover the disabled state.
        val colors = FilterChipDefaults.elevatedFilterChipColors(
            containerColor = White,
            labelColor = Black,
            disabledContainerColor = Gray12,
            disabledLabelColor = Gray60,
            selectedContainerColor = Purple,
            selectedLabelColor = White
        )

        // Selection comes straight from item.isSelected. The click action is remembered per
        // callback and item, so it is rebuilt only when either of them changes.
        ElevatedFilterChip(
            selected = item.isSelected,
            onClick = remember(onItemClick, item) { ItemClickAction(onItemClick, item) },
            label = ChipLabel(item),
            modifier = Modifier.padding(0.dp),
            leadingIcon = ChipColorIcon(item),
            colors = colors,
            shape = RoundedCornerShape(8.dp),
            elevation = null
        )
    }
}
