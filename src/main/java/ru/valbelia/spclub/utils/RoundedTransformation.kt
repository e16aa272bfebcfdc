/*
 * Crops a bitmap for Picasso into a filled circle on a new ARGB_8888 bitmap of the same size, then
 * outlines the circle with a white ring 2px wide. The margin moves the circle's centre up and left
 * by half its value.
 */
package ru.valbelia.spclub.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

class RoundedTransformation(private val margin: Int) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val size = min(source.width, source.height)
        // For example, a 200x100 source with margin 10 centres the circle at (95, 45) with radius
        // 100/2 - 2 = 48.
        val x = (source.width - margin) / 2.0f
        val y = (source.height - margin) / 2.0f
        // The radius is 2px below half the shorter side, so with margin 0 the ring still fits
        // inside the bitmap.
        val radius = size / 2 - 2.0f
        canvas.drawCircle(x, y, radius, paint)
        // The source is recycled only after the filled circle has been drawn from it. The ring
        // drawn next does not read the source.
        if (source != output) {
            source.recycle()
        }
        val paint2 = Paint()
        paint2.color = Color.WHITE
        paint2.style = Paint.Style.STROKE
        paint2.isAntiAlias = true
        paint2.strokeWidth = 2f
        canvas.drawCircle(
            x,
            y,
            radius,
            paint2
        )
        return output
    }

    override fun key() = "rounded(margin=$margin)"
}
