/*
 * Provides two fixed composable icon lambdas, each 24 dp, tinted gray60 and without a content
 * description: a back arrow drawn as an Image and an expand-more chevron drawn as an Icon. Holding
 * them as object properties means callers reuse the same lambda instance on every use.
 */
package ru.valbelia.spclub.ui.new_ui.part_payment_types.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import ru.valbelia.spclub.ui.new_ui.theme.gray60

internal object ComposableSingletonsPartPaymentTypesInfoUiKt {
  val arrowBackLambda: @Composable () -> Unit = {
    Image(
      imageVector = Icons.Default.ArrowBack,
      modifier = Modifier.size(24.dp),
      colorFilter = ColorFilter.tint(gray60),
      contentDescription = null
    )
  }

  /**
   * Padding is applied before size, so the chevron takes 40 dp overall: 8 dp on each side of the
   * 24 dp glyph.
   */
  val expandMoreLambda: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Outlined.ExpandMore,
      modifier = Modifier.padding(8.dp).size(24.dp),
      tint = gray60,
      contentDescription = null
    )
  }
}
