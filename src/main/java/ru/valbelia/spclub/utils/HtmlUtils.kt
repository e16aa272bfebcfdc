/*
 * Renders HTML into TextViews and plain strings: fromHTML sets parsed text with images loaded
 * through PicassoImageGetter, then optionally drops link underlines and enables link clicks, while
 * fromHtml returns plain text, empty for null.
 */
package ru.valbelia.spclub.utils

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

fun fromHTML(context: Context, htmlTextView: TextView, htmlText: String, linkMovement: Boolean, removeUnderLine: Boolean = false){
    htmlTextView.text = Html.fromHtml(htmlText, PicassoImageGetter(context, context.resources, htmlTextView), null)
    // Must run after the text is set, since removeLinksUnderline rebuilds the view's current text.
    if (removeUnderLine) {
        htmlTextView.removeLinksUnderline()
    }
    if (linkMovement) {
        htmlTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}

val String?.fromHtml: String
    get() {
        return if (this != null){
            Html.fromHtml(this, 0).toString()
        }else
            ""
    }

fun TextView.removeLinksUnderline(){
    var spannable = SpannableString(this.text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
        var span = it
        // Lays an underline-free URLSpan with the same URL over each existing link's range.
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
    this.text = spannable
}
