/*
 * Two size helpers: resize redraws a drawable into an ARGB_8888 bitmap of the given size, square
 * when height is omitted, wrapped as a BitmapDrawable, and toDip converts dp to whole pixels,
 * truncating.
 */
package ru.valbelia.spclub.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.core.graphics.drawable.toBitmap

fun Drawable.resize(resources: Resources, width: Int, height: Int = width): Drawable {
    val bitmap = if (width == height)
        toBitmap(width, width, Bitmap.Config.ARGB_8888)
    else
        toBitmap(width, height, Bitmap.Config.ARGB_8888)
    return BitmapDrawable(resources, bitmap)
}

fun Int.toDip(resources: Resources) : Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics).toInt()
}
