/*
 * Renders a filter item's name as the chip label, in Roboto at regular weight, 14sp on a 20sp
 * line, centred.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.catalog.models.FilterItem

/**
 * Holds the item so the label can be passed as a composable slot; the font family is rebuilt each
 * time invoke runs.
 */
class ChipLabel(
    private val item: FilterItem
): @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontFamily = FontFamily(Font(R.font.roboto)),
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        ),
        text = item.name
    )
}
