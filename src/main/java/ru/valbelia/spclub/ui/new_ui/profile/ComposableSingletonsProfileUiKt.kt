/*
 * Renders two fixed text labels in Compose, kept as lambda values on a single object: one is a
 * 20sp medium heading set in the roboto_medium font, the other uses a RowScope receiver so it can
 * fill a Row-based content slot and shows 16sp medium text in the plain roboto font. Each builds
 * its FontFamily anew every time it is composed, and both use a 24sp line height.
 */
package ru.valbelia.spclub.ui.new_ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.valbelia.spclub.R

/**
 * The lambdas are vals on an object, so every caller reading one gets the same instance.
 */
object `ComposableSingletons$ProfileUiKt` {
    // Screen title
    internal val `lambda$297765716`: @Composable () -> Unit = {
        val robotoFontFamily =
            FontFamily(
                Font(R.font.roboto_medium)
            )
        Text(
            text = "Профиль",
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily,
            lineHeight = 24.sp
        )
    }

    // Content of the logout button
    internal val `lambda$-2086496567`: @Composable RowScope.() -> Unit = {
        val robotoFontFamily =
            FontFamily(
                Font(R.font.roboto)
            )
        Text(
            text = "Выйти",
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = robotoFontFamily,
            lineHeight = 24.sp
        )
    }
}
