/*
 * Holds one shared composable lambda that draws a back-arrow icon, so callers reuse a single
 * instance held by the object.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import ru.valbelia.spclub.ui.new_ui.theme.gray60

internal object ComposableSingletons {
  val `lambda-1533356724`: @Composable() () -> Unit =
      @Composable {
         // Fixed at 24dp and tinted gray60; the null content description marks the icon as
         // decorative, so accessibility services do not announce it.
         Image(
          imageVector = Icons.Filled.ArrowBack,
          contentDescription = null,
          modifier = androidx.compose.ui.Modifier.size(24.dp),
          colorFilter = ColorFilter.tint(gray60)
        )
      }
}
