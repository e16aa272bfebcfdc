/*
 * Builds the per-index content for a lazy list of catalog badges: the returned composable lambda
 * reads the badge at the given index and draws its name inside a transparent rounded card outlined
 * in the badge's own color.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.catalog.models.CatalogItemBage
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * The lambda indexes items directly, so an index outside 0 until items.size throws; the lazy
 * list's item count must match this list.
 */
private fun badgeItemContent(
    items: List<CatalogItemBage>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val bage = items[index]
    Card(
        shape = RoundedCornerShape(6.dp),
        colors = CardColors(
            containerColor = Color.Transparent,
            contentColor = white,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = white
        ),
        border = BorderStroke(1.dp, bage.color),
    ) {
        // Both container colors are transparent, so only the 1.dp border and this text carry
        // bage.color, which overrides the card's white content color.
        Text(
            bage.name,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            color = bage.color,
            fontSize = 10.sp,
            fontWeight = FontWeight(500),
            fontFamily = FontFamily(Font(R.font.roboto_medium)),
            lineHeight = 12.sp
        )
    }
}
