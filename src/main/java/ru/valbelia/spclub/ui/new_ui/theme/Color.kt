/*
 * Fixed ARGB colors for the Compose theme, where the top byte of each Long is alpha, so 0xFF is
 * fully opaque.
 */
package ru.valbelia.spclub.ui.new_ui.theme

import androidx.compose.ui.graphics.Color

val gray12 = Color(0xFFF5F5F5)
val gray18 = Color(0xFFEBEBEB)
val gray24 = Color(0xFFD6D6D6)
val gray48 = Color(0xFF999999)
val gray60 = Color(0xFF7A7A7A)

/**
 * These hold the same values as gray24 and gray60.
 */
val dark24 = Color(0xFFD6D6D6)
val dark60 = Color(0xFF7A7A7A)

val purple = Color(0xFF871F93)
val purple20percent = Color(0x28990099)

val green = Color(0xFF9BC03E)
val orange = Color(0xFFE47E32)
val red = Color(0xFFE15650)
val magenta = Color(0xFFFF0099)

val white = Color(0xFFFFFFFF)
val black = Color(0xFF000000)
