/*
 * Shows another shop's price for a lot against the lot's own price. bind formats the comparison
 * cost. When that cost is below the given price it turns green with a falling arrow; otherwise it
 * turns red with a rising arrow. It then asks Coil to load the shop's image in the background. If
 * the load succeeds and allowMiniIcon is set, the resized image is placed at the right of the
 * text, and the arrow stays on the left.
 */
package ru.valbelia.spclub.ui.widgets.lot

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.WidgetOtherShopPriceBinding
import ru.valbelia.spclub.network.model.PriceComparison
import ru.valbelia.spclub.ui.viewbinding.viewBindingImmediate
import ru.valbelia.spclub.utils.resize
import ru.valbelia.spclub.utils.toDip

class OtherShopPriceWidget: FrameLayout {
    val binding = viewBindingImmediate(WidgetOtherShopPriceBinding::inflate, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(price: Double, priceComparison: PriceComparison, allowMiniIcon: Boolean) {
        val priceView = binding.priceView
        // cost must be non-null here; a null cost throws NullPointerException before anything is
        // shown.
        priceComparison.cost!!.let {
            // Equal prices count as not lower, so they get the red rising arrow.
            val show = it < price

            val changeIcon = ContextCompat.getDrawable(
                context,
                if (show) R.drawable.ic_arrow_fall else R.drawable.ic_arrow_growth
            )

            val priceFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale("ru", "RU"))
            // Groups thousands and keeps at most two decimals, using Russian symbols: 1234.567
            // prints as 1 234,57, while 12.0 prints as 12.
            val priceFormat = DecimalFormat("#,##0.##", priceFormatSymbols)

            priceView.setCompoundDrawablesWithIntrinsicBounds(changeIcon, null, null, null)
            val request = ImageRequest.Builder(context)
                .data(priceComparison.image)
                .target(object : Target {
                    override fun onError(error: Drawable?) {
                        super.onError(error)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                    }

                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        val drawable = result.resize(resources, 24.toDip(resources))
                        // The arrow is passed again because this call replaces all four compound
                        // drawables.
                        priceView.setCompoundDrawablesWithIntrinsicBounds(changeIcon, null, if (allowMiniIcon) drawable else null, null)
                    }
                })
                .build()
            val imageLoader = Coil.imageLoader(context)
            imageLoader.enqueue(request)

            priceView.text = "${priceFormat.format(it)}\u0440"
            priceView.setTextColor(ContextCompat.getColor(context, if (show) R.color.colorLabelGreen else R.color.colorLabelRed))
        }
    }
}
