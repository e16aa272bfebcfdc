/*
 * Holds a single back-arrow composable in a singleton object, so every caller shares one lambda
 * created when the object initializes.
 */
package ru.valbelia.spclub.ui.new_ui.orders.order_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import ru.valbelia.spclub.ui.new_ui.theme.gray60

internal object ComposableSingletonsOrderInfoUi {
    /**
     * Draws a 24 dp arrow tinted gray60; with a null contentDescription, accessibility services
     * read no label for it.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Image(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(gray60)
        )
    }
}
