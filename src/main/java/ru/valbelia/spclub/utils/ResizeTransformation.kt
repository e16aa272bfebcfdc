/*
 * Scales a bitmap for Picasso so that it fits inside a holderWidth by holderHeight box and keeps
 * its aspect ratio.
 */
package ru.valbelia.spclub.utils

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class ResizeTransformation(
    private val holderWidth: Int,
    private val holderHeight: Int
) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val coeffWidth = source.width.toFloat() / holderWidth
        val coeffHeight = source.height.toFloat() / holderHeight
        val result: Bitmap
        // The side with the larger ratio to the box limits the fit. For example, 400x200 into
        // 100x100 gives ratios 4 and 2, so the result is 100x50.
        if (coeffWidth > coeffHeight) {
            val height = (source.height / coeffWidth).toInt()
            result = Bitmap.createScaledBitmap(source, holderWidth, height, false)
        } else {
            val width = (source.width / coeffHeight).toInt()
            result = Bitmap.createScaledBitmap(source, width, holderHeight, false)
        }
        // createScaledBitmap can return the source itself, so the source is recycled only when a
        // new bitmap came back.
        if (result != source) source.recycle()
        return result
    }

    /**
     * Both sizes are in the key, so Picasso caches each box size separately.
     */
    override fun key() = "ResizeTransformation ${holderWidth}x$holderHeight"
}
