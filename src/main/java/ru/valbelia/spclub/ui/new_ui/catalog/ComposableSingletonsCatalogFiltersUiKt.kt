/*
 * Holds seven composable lambdas, each built once as a val on one object and returned as that same
 * instance on every read. Their receivers sort them into three kinds. Two take no receiver and
 * draw decorative 24 dp icons tinted gray60: a back arrow and a Cancel icon. Three are text labels
 * with a RowScope receiver. Two have a LazyItemScope receiver, so they can be emitted as items of
 * a lazy list. No body reads parameters or outer state. Each uses only theme colors, font
 * resources and literal sizes, which is what lets one shared instance serve every reader.
 */
package ru.valbelia.spclub.ui.new_ui.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Cancel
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R
import ru.valbelia.spclub.ui.new_ui.theme.gray60
import ru.valbelia.spclub.ui.new_ui.theme.purple
import ru.valbelia.spclub.ui.new_ui.theme.white

/**
 * The two LazyItemScope spacers are identical 6 dp-wide gaps, kept as separate instances. The
 * "Показать" label centers itself vertically through the RowScope align modifier and adds 24 dp on
 * each side, so its width is the text width plus 48 dp. The "Смотреть все" label takes its color
 * from a literal Color value rather than a theme constant, and it uses the regular roboto font
 * file at weight 500. The "Сбросить" label sets its color and font directly on Text, giving 16 sp
 * text on a 20 sp line.
 */
internal object `ComposableSingletons$CatalogFiltersUiKt` {
  /**
   * Backing field for lambda1767272576
   */
  @get:JvmName("getLambda\$1767272576\$app_release")
  public val lambda1767272576: @Composable () -> Unit = {
              Image(
                  imageVector = Icons.Default.ArrowBack,
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  colorFilter = ColorFilter.tint(gray60)
              )
      }

  /**
   * Backing field for lambda-1778692462
   */
  @get:JvmName("getLambda\$_1778692462\$app_release")
  public val lambda_1778692462: @Composable RowScope.() -> Unit = {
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
   * Backing field for lambda671572473
   */
  @get:JvmName("getLambda\$671572473\$app_release")
  public val lambda671572473: @Composable RowScope.() -> Unit = {
              Text(
                  text = "Показать",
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

  /**
   * Backing field for lambda-69541067
   */
  @get:JvmName("getLambda\$_69541067\$app_release")
  public val lambda_69541067: @Composable RowScope.() -> Unit = {
              Text(
                  text = "Смотреть все",
                  style = TextStyle(
                      color = Color(4288217241),
                      fontSize = 16.sp,
                      fontWeight = FontWeight(weight = 500),
                      fontFamily = FontFamily(Font(R.font.roboto)),
                      lineHeight = 24.sp
                  )
              )
      }

  /**
   * Backing field for lambda-2017455335
   */
  @get:JvmName("getLambda\$_2017455335\$app_release")
  public val lambda_2017455335: @Composable LazyItemScope.() -> Unit = {
          Spacer(modifier = Modifier.width(6.dp))
      }

  /**
   * Backing field for lambda-1088893936
   */
  @get:JvmName("getLambda\$_1088893936\$app_release")
  public val lambda_1088893936: @Composable LazyItemScope.() -> Unit = {
          Spacer(modifier = Modifier.width(6.dp))
      }

  /**
   * Backing field for lambda443730689
   */
  @get:JvmName("getLambda\$443730689\$app_release")
  public val lambda443730689: @Composable () -> Unit = {
              Image(
                  imageVector = Icons.Default.Cancel,
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  colorFilter = ColorFilter.tint(gray60)
              )
      }
}
