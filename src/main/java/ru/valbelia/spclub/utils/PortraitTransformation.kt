package ru.valbelia.spclub.utils

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

class PortraitTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // desiredHeight holds the source width and desiredWidth the source height.
        var desiredHeight = source.width
        var desiredWidth = source.height

        // For 1000x600, newWidth is 451 and x is 274, keeping a centred 451x600 strip. For
        // 600x1000, x is -75, so a 600x798 strip from y 101 is kept.
        var newWidth = (desiredWidth / 1.33f).toInt()
        val x = ((source.width - newWidth) / 2)

        // the image is narrower than 3:4, crop the height
        var newBitmap = if (x < 0) {
            val newHeight = (desiredHeight * 1.33f).toInt()
            val y = (source.height - newHeight) / 2
            Bitmap.createBitmap(source, 0, y, desiredHeight, newHeight)
        } else {
            // the image is wider than 3:4, crop the width
            Bitmap.createBitmap(source, x, 0, newWidth, desiredWidth)
        }

        // if the transformation was a no-op, we have nothing to cleanup
        if (newBitmap != source) {
            // Picasso expects the source to be recycled when a different bitmap is returned.
            source.recycle()
        }

        return newBitmap
    }

    override fun key(): String {
        // Constant key specific to the portrait crop, so instances share one cache entry per image.
        return "portrait transformation 3:4"
    }
}
