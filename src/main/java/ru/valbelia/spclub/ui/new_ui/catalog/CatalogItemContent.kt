/*
 * Renders each string of a list as a small rounded gray chip inside a lazy list and passes the
 * tapped string back through the click callback.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.gray12 as Gray12
import ru.valbelia.spclub.ui.new_ui.theme.gray48 as Gray48

/**
 * Holds the chip labels and the click callback; content closes over both, so showing a different
 * list needs a new instance.
 */
class CatalogItemContent(
    private val items: List<String>,
    private val onParamClick: (param: String) -> Unit,
) {
    /**
     * Item lambda for a lazy list, where index must lie in 0 until items.size or items[index]
     * throws. Because clickable comes after padding, only the area inside the 6 dp and 4 dp insets
     * reacts to taps, while the background covers the whole chip of at least 20 dp width.
     */
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val item = items[index]

        Box(
            modifier = Modifier
                .background(color = Gray12, shape = RoundedCornerShape(6.dp))
                .defaultMinSize(minWidth = 20.dp)
                .padding(start = 6.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
                .clickable { onParamClick.invoke(item) },
            contentAlignment = Alignment.TopStart
        ) {
            // TextAlign.Center only places lines within the text's own width, while the Box keeps
            // the text at its top-left corner.
            Text(
                text = item, color = Gray48, fontSize = 10.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(R.font.roboto_medium)
                ),
                textAlign = TextAlign.Center,
                lineHeight = 11.sp,
            )
        }
    }
}
