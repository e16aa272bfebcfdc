/*
 * Builds bitmap images for map markers. fromVectorDrawable rasterises a drawable resource at its
 * intrinsic size. TextImageProvider paints a round badge sized to fit its text. drawText then
 * centres that text on the provider's image, using size and colour from a text appearance style.
 */
package ru.valbelia.spclub.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.yandex.runtime.image.ImageProvider
import ru.valbelia.spclub.R

/**
 * The drawable is rendered once into a bitmap, which is then wrapped in a provider.
 */
fun fromVectorDrawable(
    context: Context,
    @DrawableRes drawableId: Int,
): ImageProvider = ResourcesCompat
    .getDrawable(context.resources, drawableId, null)!!
    .toBitmap()
    .let { ImageProvider.fromBitmap(it) }

/**
 * Draws straight onto the provider's current image and returns the same provider. The image must
 * be mutable, and because y is computed from the width it must be square.
 */
fun drawText(
    imageProvider: ImageProvider,
    text: String,
    context: Context,
    @StyleRes textAppearance: Int = R.style.ClusterMarkerTextAppearance,
): ImageProvider = imageProvider.apply {
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    val typedArray = context.obtainStyledAttributes(
        textAppearance,
        intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    )
    typedArray.apply {
        try {
            paint.apply {
                // Indexes 0 and 1 follow the order of the requested attribute array; the defaults
                // are size 0 and white.
                this.textSize = getDimension(0, 0.0f)
                textAlign = Paint.Align.CENTER
                style = Paint.Style.FILL
                color = getColor(1, Color.WHITE)
                isAntiAlias = true // smooth text
            }
        } finally {
            recycle()
        }
    }
    val fontMetrics = paint.fontMetrics
    val canvas = Canvas(image)
    canvas.drawText(
        /* text = */ text,
        /* x = */ (canvas.width / 2).toFloat(),
        /* y = */ (canvas.width / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2),
        /* paint = */ paint
    )

}

/**
 * Cluster icon of OfficesFragment: a round badge in the primary colour, sized to fit [text] (the
 * cluster size), with the text drawn in its middle by [drawText].
 */
class TextImageProvider(private val text: String, context: Context) : ImageProvider() {

    /**
     * This must be initialised before the init block, because drawText reads image, which returns
     * badge, and Kotlin runs initialisers in declaration order.
     */
    private val badge: Bitmap = createBadge(context)

    init {
        drawText(this, text, context)
    }

    /**
     * Providers built with the same text report the same id.
     */
    override fun getId(): String = "text:$text"

    override fun getImage(): Bitmap = badge

    private fun createBadge(context: Context): Bitmap {
        val typedArray = context.obtainStyledAttributes(
            R.style.ClusterMarkerTextAppearance,
            intArrayOf(android.R.attr.textSize)
        )
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        try {
            paint.textSize = typedArray.getDimension(0, 0.0f)
        } finally {
            typedArray.recycle()
        }
        // The text's width or height, whichever is larger, plus half the text size on each side.
        val size = (maxOf(paint.measureText(text), paint.textSize) + paint.textSize).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
        // The circle touches all four edges of the square bitmap, so its corners stay transparent.
        Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, fill)
        return bitmap
    }
}
