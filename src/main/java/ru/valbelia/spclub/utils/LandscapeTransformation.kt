/*
 * Picasso transformation that center-crops a bitmap to a 1.33 width-to-height ratio, recycling the
 * source only when createBitmap returned a new bitmap.
 */
package ru.valbelia.spclub.utils

import android.graphics.Bitmap

import com.squareup.picasso.Transformation

class LandscapeTransformation() : Transformation {
    override fun transform(source: Bitmap): Bitmap? {
        val min = source.height
        val height = (min * 1.33f).toInt()
        val xOffset = (source.width - height) / 2
        var result = source
        // For 1000x600 the target width is 798 at offset 101, so a middle strip is kept; 600x600
        // gives a negative offset, so a 600x451 band is cut at y 74.
        if (xOffset < 0) {
            val width = source.width
            val newHeight = (width / 1.33f).toInt()
            val yOffset = (source.height - newHeight) / 2
            result = Bitmap.createBitmap(source, 0, yOffset, width, newHeight)
        }else {
            result = Bitmap.createBitmap(source,xOffset, 0, height, source.height)
        }
        if (result !== source) {
            source.recycle()
        }
        return result
    }

    override fun key(): String {
        return "transformation desiredWidth"
    }
}
