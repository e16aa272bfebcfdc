/*
 * Holds three composable lambdas for the catalog property sheet: a minus icon and a plus icon,
 * both tinted purple, and a centred red warning text. Because they are vals of an object, each
 * lambda is built once and the same instance is reused wherever it is passed.
 */
package ru.valbelia.spclub.ui.new_ui.catalog.chosing_props_sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.red

object `ComposableSingletons$CatalogChosingSheetUiKt` {
    /**
     * The content description is null, so accessibility services read no label for this icon or
     * the plus icon below.
     */
    internal val `lambda$2008964299`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Remove,
            null,
            tint = purple)
    }

    internal val `lambda$1675695490`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Add,
            null,
            tint = purple)
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only be passed as AnimatedVisibility
     * content. Line height equals the 20 sp font size, so the text gets no extra spacing between
     * lines.
     */
    internal val `lambda$1264822447`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text("Необходимо выбрать все свойства",
            style = TextStyle(
                color = red,
                fontSize = 20.sp,
                fontWeight = FontWeight(
                    weight = 700,
                ),
                fontFamily = FontFamily(
                    Font(R.font.roboto_medium)
                ),
                lineHeight = 20.sp,
                ),
            textAlign = TextAlign.Center)
    }
}
