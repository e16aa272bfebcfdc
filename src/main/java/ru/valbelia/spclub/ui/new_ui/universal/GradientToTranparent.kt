/*
 * Draws a content slot and, when showGradient is true, lays a horizontal fade into a given color
 * over it.
 */
package ru.valbelia.spclub.ui.new_ui.universal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The four stops are evenly spaced, so the overlay stays clear over the first two thirds of the
 * width and fades from left to right into the color over the last third.
 */
@Composable
fun GradientFromTransparentHorizontally(
    color: Color,
    showGradient: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // Content is drawn first so the overlay sits on top, and matchParentSize fits the overlay to
    // the Box without changing how the Box measures.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        content()
        // Overlay fading from transparent into the given color at the end edge
        if (showGradient) Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Transparent,
                            color,
                        )
                    )
                )
        )
    }
}
