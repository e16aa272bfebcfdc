/*
 * Coil image target for an order row: when a load succeeds it logs the event and shows the
 * drawable in the row's delivery image.
 */
package ru.valbelia.spclub.ui.adapters

import android.graphics.drawable.Drawable
import android.util.Log

import coil.target.Target

class FillHeaderRequestTarget(
    private val cardVH: OrderItemsRecyclerAdapter.OrderViewHolder
) : Target {

    override fun onError(error: Drawable?) {
        super.onError(error)
    }

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
    }

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        Log.i("kct.team", "success")
        cardVH.delivery_current_image.setImageDrawable(result)
    }

}
