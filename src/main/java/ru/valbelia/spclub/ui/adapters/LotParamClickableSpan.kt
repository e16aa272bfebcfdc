/*
 * A text span that hands its ValueInt to the onParamClick callback when tapped and then writes a
 * debug log line.
 */
package ru.valbelia.spclub.ui.adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import ru.valbelia.spclub.network.model.ValueInt

class LotParamClickableSpan(
    val propertyValue: ValueInt,
    private val onParamClick: (param: ValueInt) -> Unit
) : ClickableSpan() {
    override fun onClick(textView: View) {
        onParamClick.invoke(propertyValue)
        Log.d("TEST_LOG", "$propertyValue clicked!")
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link colour and other styling applied by the base span but drops its
        // underline.
        ds.isUnderlineText = false
    }
}
