/*
 * Redraws a bitmap for Picasso onto a new bitmap of the same size and config, with its corners
 * rounded by radiusInPx.
 */
package ru.valbelia.spclub.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedCornersTransformation(private val radiusInPx: Float) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val output =
            Bitmap.createBitmap(source.width, source.height, source.config!!)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        // With the source as the shader, filling the rounded rectangle paints the image only
        // inside that shape, and the area outside stays unpainted.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rect, radiusInPx, radiusInPx, paint)
        // The output is always a separate bitmap, so the source is recycled unconditionally.
        source.recycle()
        return output
    }

    override fun key(): String {
        // The radius is in the key so that different roundings are cached apart.
        return "round_corners $radiusInPx"
    }
}
