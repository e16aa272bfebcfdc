/*
 * Keeps three ready-made composable pieces: a gray back-arrow icon and two text labels, one purple
 * and one white. Each is a val on a single object, so it is built once and every read returns the
 * same lambda instance. No body captures anything but theme colors, font resources and literal
 * sizes. Both labels have a RowScope receiver, so they can only be placed where a Row-like scope
 * supplies one.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

internal object `ComposableSingletons$CatalogFiltersMoreUiKt` {
  /**
   * Draws Icons.Default.ArrowBack at 24 by 24 dp. The null contentDescription marks it as
   * decorative for accessibility services, and the tint recolors the vector to gray60.
   */
  @get:JvmName("getLambda\$_1662072808\$app_release")
  public val lambda_1662072808: @Composable () -> Unit = {
              Image(
                  imageVector = Icons.Default.ArrowBack,
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  colorFilter = ColorFilter.tint(gray60)
              )
      }

  /**
   * Passes the color and font settings straight to Text instead of through a TextStyle. The 16 sp
   * text sits on a 20 sp line height, which leaves 4 sp of leading.
   */
  @get:JvmName("getLambda\$_66502102\$app_release")
  public val lambda_66502102: @Composable RowScope.() -> Unit = {
              Text(
                  text = "Сбросить",
                  color = purple,
                  fontSize = 16.sp,
                  fontWeight = FontWeight(weight = 500),
                  fontFamily = FontFamily(Font(R.font.roboto_medium)),
                  lineHeight = 20.sp
              )
      }

  /**
   * Modifier.align(CenterVertically) resolves only because the RowScope receiver supplies it. The
   * 24 dp horizontal padding makes the label 48 dp wider than its text, and the 16 sp text on a 24
   * sp line leaves 8 sp of leading.
   */
  @get:JvmName("getLambda\$99067793\$app_release")
  public val lambda99067793: @Composable RowScope.() -> Unit = {
              Text(
                  text = "Готово",
                  modifier = Modifier.align(alignment = Alignment.CenterVertically).padding(horizontal = 24.dp),
                  style = TextStyle(
                      color = white,
                      fontSize = 16.sp,
                      fontWeight = FontWeight(weight = 500),
                      fontFamily = FontFamily(Font(R.font.roboto_medium)),
                      textAlign = TextAlign.Center,
                      lineHeight = 24.sp
                  )
              )
      }
}
