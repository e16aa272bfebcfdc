package ru.valbelia.spclub.utils.ktl_util

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * View helpers that take resource ids: colours, compound drawables and paddings.
 */

/** Sets the background to the colour resource. */
fun View.backgroundColor(@ColorRes id: Int) {
    setBackgroundColor(ContextCompat.getColor(context, id))
}

/** Sets the text colour from the colour resource; returns the view for chaining. */
fun <T : TextView> T.textColor(@ColorRes id: Int): T {
    setTextColor(ContextCompat.getColor(context, id))
    return this
}

/** Sets the text colour of view from the colour resource. */
fun textColor(view: TextView, @ColorRes id: Int) {
    view.textColor(id)
}

/** Puts the drawable resource at the start of the text, in place of any other compound drawable. */
fun <T : TextView> T.drawableStart(@DrawableRes id: Int): T {
    setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
    return this
}

/** Sets all four paddings, in pixels. */
fun View.padding(left: Int, top: Int, right: Int, bottom: Int) {
    setPadding(left, top, right, bottom)
}

/** Sets the top padding in pixels and keeps the other three. */
fun View.paddingTop(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}
