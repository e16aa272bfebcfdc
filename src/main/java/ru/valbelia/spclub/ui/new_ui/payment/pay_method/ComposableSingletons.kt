/*
 * Keeps one composable lambda in a singleton object, so every caller reuses the same instance
 * instead of building a new one.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import ru.valbelia.spclub.ui.new_ui.theme.gray60

object ComposableSingletons {
    /**
     * Draws the standard back arrow at 24 dp, tinted gray60; the null contentDescription makes
     * screen readers treat the icon as decorative.
     */
    val lambda0: @Composable () -> Unit = @Composable {
  Image ( imageVector =  Icons .Default . ArrowBack , modifier=Modifier. size ( 24 .dp ) , colorFilter = ColorFilter . tint ( color = gray60 ), contentDescription =  null ) }
}
