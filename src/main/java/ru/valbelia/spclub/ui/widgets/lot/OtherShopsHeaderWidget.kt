/*
 * Wraps a single item widget taken from its binding and forwards bind to it, passing the price,
 * the comparison and two fixed flags, true and false. The four constructors let it be built in
 * code or inflated from XML, with or without a style.
 */
package ru.valbelia.spclub.ui.widgets.lot

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ru.valbelia.spclub.databinding.WidgetOtherShopsHeaderBinding
import ru.valbelia.spclub.network.model.PriceComparison
import ru.valbelia.spclub.ui.viewbinding.viewBindingImmediate

class OtherShopsHeaderWidget: ConstraintLayout {
    constructor(context: Context): super(context)
    constructor(context: Context, attrSet: AttributeSet?): super(context, attrSet)
    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int): super(context, attrSet, defStyleAttr)
    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrSet, defStyleAttr, defStyleRes)

    /**
     * Initialized after the super constructor, whichever of the four constructors runs.
     */
    val binding = viewBindingImmediate(WidgetOtherShopsHeaderBinding::inflate, true)

    fun bind(price: Double, priceComparison: PriceComparison) {
        binding.itemWidget.bind(price, priceComparison, true, false)
    }
}
