/*
 * Watches one order item's quantity field, caps typed values at 100 and shows the apply button
 * only while the typed count differs from the stored order_count.
 */
package ru.valbelia.spclub.ui.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import ru.valbelia.spclub.network.model.OrderItem

class FillItemTextWatcher(
    private val cardItemVH: OrderItemsRecyclerAdapter.CardItemsViewHolder,
    private val cardItem: OrderItem
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or non-numeric text counts as 1, so clearing the field when order_count is 1 hides
        // the apply button.
        val intUserCount = (cardItemVH.orderCount.text.toString().toIntOrNull() ?: 1)
        if (intUserCount > 100) {
            // setText re-runs this watcher with 100, which passes the cap and reaches the
            // comparison.
            cardItemVH.orderCount.setText("100")
            return
        }
        if (intUserCount != cardItem.order_count) {
            cardItemVH.buttonApply.visibility = View.VISIBLE
        } else {
            cardItemVH.buttonApply.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val intUserCount = (cardItemVH.orderCount.text.toString().toIntOrNull() ?: 1)
        if (intUserCount > 100) {
            cardItemVH.orderCount.setText("100")
            return
        }
        if(intUserCount != (cardItem.order_count ?: return)){

        }
    }
}
