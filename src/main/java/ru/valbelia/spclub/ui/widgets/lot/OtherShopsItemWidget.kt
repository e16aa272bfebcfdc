/*
 * Shows one shop's price row: the price goes to priceView, and the shop appears either as its text
 * label or, when the comparison has an imageLg and allowLogo is set, as a logo that Coil loads
 * asynchronously into the start compound drawable. logoRequest holds the in-flight load across
 * bind calls, and each bind cancels the previous one first. Without that, a recycled row could
 * receive a late logo from an earlier shop.
 */
package ru.valbelia.spclub.ui.widgets.lot

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import ru.valbelia.spclub.databinding.WidgetOtherShopsItemBinding
import ru.valbelia.spclub.network.model.PriceComparison
import ru.valbelia.spclub.ui.viewbinding.viewBindingImmediate
import ru.valbelia.spclub.utils.resize
import ru.valbelia.spclub.utils.toDip

class OtherShopsItemWidget : FrameLayout {

    private val binding = viewBindingImmediate(WidgetOtherShopsItemBinding::inflate, attachToParent = true)

    /**
     * Pending Coil load started by the latest bind, or null when that bind started none.
     */
    private var logoRequest: Disposable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun bind(price: Double, priceComparison: PriceComparison, allowMiniIcon: Boolean, allowLogo: Boolean) = binding.run {
        priceView.bind(price, priceComparison, allowMiniIcon)
        // Cancel before anything else, so the earlier request's onSuccess cannot set a stale logo
        // on this row.
        logoRequest?.dispose()
        logoRequest = null
        if (priceComparison.imageLg == null) { //simple text
            shopView.text = priceComparison.shopLabel
            shopView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else { //image
            // In the image branch the label text is cleared, so the loaded logo is the only shop
            // indicator.
            shopView.text = null
            if (allowLogo) {
                // Only onSuccess adds behaviour; onError and onStart just fall through to the
                // default Target implementations.
                val target = object : Target {
                    override fun onError(error: Drawable?) {
                        super.onError(error)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                    }

                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        //resize
                        val res = resources
                        val heightDp = 24
                        val heightPx = heightDp.toDip(res)
                        // Scales the logo to a fixed 24dp height while keeping its aspect ratio.
                        // For example, with heightPx 48 and a 120x40 source, scale is 1.2 and
                        // widthPx is 144.
                        val scale = heightPx.toFloat() / result.intrinsicHeight
                        val widthPx = (result.intrinsicWidth * scale).toInt()
                        val drawable = result.resize(res, widthPx, heightPx)

                        // Places the resized logo at the start (left) position, using the resized
                        // drawable's own bounds.
                        shopView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }
                val req = ImageRequest.Builder(context)
                    .data(priceComparison.imageLg)
                    .target(target)
                    .build()
                // enqueue returns a Disposable, which is kept so the next bind can cancel this
                // load.
                logoRequest = Coil.imageLoader(context).enqueue(req)
            }
        }
    }
}
