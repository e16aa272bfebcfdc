package ru.valbelia.spclub.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.yandex.runtime.image.ImageProvider
import ru.valbelia.spclub.R

fun fromVectorDrawable(
    context: Context,
    @DrawableRes drawableId: Int,
): ImageProvider = ResourcesCompat
    .getDrawable(context.resources, drawableId, null)!!
    .toBitmap()
    .let { ImageProvider.fromBitmap(it) }

fun ImageProvider.drawText(
    text: String,
    context: Context,
    @StyleRes textAppearance: Int = R.style.ClusterMarkerTextAppearance,
): ImageProvider = apply {
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val typedArray = context.obtainStyledAttributes(
        textAppearance,
        intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    )
    typedArray.apply {
        try {
            paint.apply {
                // Indices follow the order of the attrs array: 0 is textSize, 1 is textColor.
                this.textSize = getDimension(0, 0.0f)
                textAlign = Paint.Align.CENTER
                style = Paint.Style.FILL
                color = getColor(1, Color.WHITE)
                isAntiAlias = true // smooth text
            }
        } finally {
            // recycle() runs in finally so the TypedArray is returned even if reading fails.
            recycle()
        }
    }
    val fontMetrics = paint.fontMetrics
    // Draws onto the provider's own bitmap, which must be mutable. apply returns the same
    // provider.
    val canvas = Canvas(image)
    canvas.drawText(
        /* text = */ text,
        /* x = */ (canvas.width / 2).toFloat(),
        /* y = */ (canvas.width / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2),
        /* paint = */ paint
    )

}
