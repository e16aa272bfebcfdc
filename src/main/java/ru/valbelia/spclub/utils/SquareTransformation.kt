/*
 * Cuts a centred size-by-size square out of a bitmap for Picasso, without scaling it.
 */
package ru.valbelia.spclub.utils

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class SquareTransformation(private val size: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val desiredWidth = size
        val coeffWidth = source.width.toFloat() / desiredWidth
        val coeffHeight = source.height.toFloat() / desiredWidth
        val result: Bitmap
        // A wider bitmap is cropped around its horizontal centre, so 300x200 with size 200 gives
        // offset 50. Otherwise the crop is centred vertically. Both sides must be at least size,
        // or the crop bounds fall outside the source.
        if (coeffWidth > coeffHeight) {
            val offset = (source.width - desiredWidth) / 2
            result = Bitmap.createBitmap(source, offset, 0, desiredWidth, desiredWidth)
            val height = source.height
        } else {
            val offset = (source.height - desiredWidth) / 2
            result = Bitmap.createBitmap(source, 0, offset, desiredWidth, desiredWidth)
            val width = source.width
        }
        // createBitmap can hand back the source when the crop covers all of it, so only a distinct
        // result leads to recycling.
        if (result != source)
            source.recycle()
        return result
    }

    override fun key() = "square transformation $size"

}
