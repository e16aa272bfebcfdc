/*
 * Supplies five composable lambdas as single instances on one object: gray 24 dp ArrowBack and
 * FilterAlt icons, a snackbar renderer, a loading-indicator item and a text label. Their receivers
 * decide where each one fits. The icons take none, and the snackbar lambda takes the SnackbarData
 * that a SnackbarHost passes to its snackbar slot. The loader has a LazyItemScope receiver, so it
 * can be emitted inside a lazy list, and the label has a RowScope receiver. None of them reads
 * outer state, so the same instance is reused on every read.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.gray60

/**
 * The snackbar lambda adds nothing of its own: it passes the SnackbarData straight to the Material
 * 3 Snackbar, which shows the message and any action label that the data carries. The "Заказать"
 * label is 14 sp at weight 600 on a 20 sp line, and its color comes from a literal Color value.
 */
internal object `ComposableSingletons$CatalogUiKt` {
  /**
   * Backing field for lambda1364940532
   */
  @get:JvmName("getLambda\$1364940532\$app_release")
  public val lambda1364940532: @Composable () -> Unit = {
              Image(
                  imageVector = Icons.Default.ArrowBack,
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  colorFilter = ColorFilter.tint(gray60)
              )
      }

  /**
   * Backing field for lambda738350951
   */
  @get:JvmName("getLambda\$738350951\$app_release")
  public val lambda738350951: @Composable () -> Unit = {
              Image(
                  imageVector = Icons.Default.FilterAlt,
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  colorFilter = ColorFilter.tint(gray60)
              )
      }

  /**
   * Backing field for lambda-1613523737
   */
  @get:JvmName("getLambda\$_1613523737\$app_release")
  public val lambda_1613523737: @Composable (SnackbarData) -> Unit = { it: SnackbarData ->
          Snackbar(it)
      }

  /**
   * Backing field for lambda1208540467
   */
  @get:JvmName("getLambda\$1208540467\$app_release")
  public val lambda1208540467: @Composable LazyItemScope.() -> Unit = {
              Box(modifier = Modifier.fillMaxWidth().padding(top = 36.dp)) {
                  // Modifier.align(Center) is available here only because this code runs inside
                  // the Box content scope, which centers the 40 dp indicator within the full-width
                  // Box. The Box's 36 dp top padding puts the indicator's top edge 36 dp below the
                  // top of the item, and gray60 replaces the indicator's default color.
                  CircularProgressIndicator(
                      modifier = Modifier.align(alignment = Alignment.Center).size(40.dp),
                      color = gray60
                  )
              }
      }

  /**
   * Backing field for lambda-1021071036
   */
  @get:JvmName("getLambda\$_1021071036\$app_release")
  public val lambda_1021071036: @Composable RowScope.() -> Unit = {
              Text(
                  text = "Заказать",
                  style = TextStyle(
                      color = Color(4294967295),
                      fontSize = 14.sp,
                      fontWeight = FontWeight(weight = 600),
                      fontFamily = FontFamily(Font(R.font.roboto)),
                      lineHeight = 20.sp
                  )
              )
      }
}
