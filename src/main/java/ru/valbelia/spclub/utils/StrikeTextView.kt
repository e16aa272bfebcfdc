/*
 * Draws a horizontal line across the full width at half the height, on top of the normal text. The
 * colour and thickness of the line are read once in the constructor from the StrikeTextView
 * attributes. By default they are the text paint's colour and 1dp.
 */
package ru.valbelia.spclub.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import ru.valbelia.spclub.R

class StrikeTextView : AppCompatTextView {
    /**
     * This is the paint for the strike line. It is set up in the three-argument constructor, which
     * the other two constructors delegate to.
     */
    private val strikeThroughPaint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        strikeThroughPaint = Paint()
        strikeThroughPaint.style = Paint.Style.FILL
        strikeThroughPaint.isFakeBoldText = true
        strikeThroughPaint.isStrikeThruText = true
        strikeThroughPaint.flags = Paint.ANTI_ALIAS_FLAG
        // attrs may be null for views created in code, and then every lookup falls back to its
        // default.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StrikeTextView)
        try {
            val defaultStrokeWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    resources.displayMetrics
                )
            // Indexes 0 and 1 are positions in the StrikeTextView styleable array. The fallback is
            // the text's own paint colour, so the line matches the text unless it is overridden.
            strikeThroughPaint.color = ta.getColor(0, paint.color)
            strikeThroughPaint.strokeWidth = ta.getDimension(1, defaultStrokeWidth)
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // super draws first, so the line lies over the text rather than under it.
        super.onDraw(canvas)
        canvas.drawLine(
            0f,
            height.toFloat() / 2,
            width.toFloat(),
            height.toFloat() / 2,
            strikeThroughPaint
        )
    }
}
