/*
 * Drives a RecyclerView for an orders page that mixes three row kinds: a header with search and
 * payment shortcuts, an optional barcode summary, and order cards. Each list item reports its own
 * view type, which onCreateViewHolder maps to a view-binding holder and onBindViewHolder uses to
 * fill that row and wire its taps to the callback fields the host assigns. The backing list is
 * changed only through setOrders, addOrders, clearOrders and addBarcode, each of which notifies
 * the adapter itself or, in clearOrders, on request. setOrders puts the header at index 0, and
 * addBarcode relies on that by inserting at index 1, so it belongs after setOrders.
 */
package ru.valbelia.spclub.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.ItemCartBinding
import ru.valbelia.spclub.databinding.ItemOrderListHeaderBinding
import ru.valbelia.spclub.databinding.OrdersPageBarcodeItemBinding
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.viewbinding.viewBindingImmediate

class OrdersRecyclerAdapter(
    private var orderList: MutableList<OrdersPageListItem>,
    private val context: Context
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * The cast runs at construction, so passing any Context that is not a MainActivity throws
     * ClassCastException at once; the activity is used to open a tapped order.
     */
    private val parentActivity: MainActivity = context as MainActivity

    /**
     * Receives the search text from the header; defaults to a no-op until the host assigns it.
     */
    var searchListener: (String) -> Unit =
        { }

    var barcodeClickListener: (Barcode) -> Unit =
        {}
    /**
     * Called with the order's puorId and whether puorArhiv is non-zero, so the host can tell which
     * way to move the order.
     */
    var archiveListener: (Int, Boolean) -> Unit = { _, _ -> }

    var onAssetClickListener: (Int) -> Unit = {}

    //payMethodListener = puorId , nePay , price if need
    var payMethodListener: (Int, Boolean, String?) -> Unit = { _, _, _ -> }


    /**
     * Row model shared by all list entries; getViewType returns one of the three constants, and
     * the adapter dispatches on it both when creating and when binding holders.
     */
    interface OrdersPageListItem {
        companion object {
            const val TYPE_HEADER = 10
            const val TYPE_BARCODE = 11
            const val TYPE_ORDER = 12
        }
        fun getViewType(): Int
    }

    class OrdersPageHeaderListItem : OrdersPageListItem {
        override fun getViewType(): Int = OrdersPageListItem.TYPE_HEADER
    }

    /**
     * Fields are var so an existing item can be updated in place; count is used for both the shown
     * number and the plural form.
     */
    class BarcodeItem(
        var barcode: Barcode,
        var count: Int?,
        var summ: String?
    ) : OrdersPageListItem {
        override fun getViewType(): Int = OrdersPageListItem.TYPE_BARCODE
    }

    class OrderViewHolder(val binding: ItemCartBinding) : ViewHolder(binding.root)

    class HeaderViewHolder(val binding: ItemOrderListHeaderBinding) : ViewHolder(binding.root)

    class BarcodeViewHolder(val binding: OrdersPageBarcodeItemBinding) : ViewHolder(binding.root)

    /**
     * Any type other than header or barcode falls through to the order card layout, so an unknown
     * type is inflated as an order row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            OrdersPageListItem.TYPE_HEADER -> {
                HeaderViewHolder(viewGroup.viewBindingImmediate(ItemOrderListHeaderBinding::inflate)!!)
            }
            OrdersPageListItem.TYPE_BARCODE -> {
                BarcodeViewHolder(viewGroup.viewBindingImmediate(OrdersPageBarcodeItemBinding::inflate)!!)
            }
            else -> {
                OrderViewHolder(viewGroup.viewBindingImmediate(ItemCartBinding::inflate)!!)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = orderList[position].getViewType()

    companion object {
        const val MAX_STATUSES_VISIBLE: Int = 3
    }

    /**
     * Holders are recycled, so every branch sets visibility explicitly on both paths; a view left
     * out of a branch keeps whatever state the previous row gave it.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        when (orderList[position].getViewType()) {
            OrdersPageListItem.TYPE_HEADER -> {
                val binding = (viewHolder as HeaderViewHolder).binding
                // One listener is shared by all payment buttons and picks the web address by
                // comparing the clicked view against each bank button.
                val listener = View.OnClickListener { view ->
                    val link = when (view) {
                        binding.sberPaymentButton -> {
                            "https://online.sberbank.ru/"
                        }
                        binding.alphaPaymentButton -> {
                            "http://click.alfabank.ru/"
                        }
                        binding.vtbPaymentButton -> {
                            "https://online.vtb24.ru/"
                        }
                        binding.raifPaymentButton -> {
                            "https://online.raiffeisen.ru/"
                        }
                        binding.tinkoffPaymentButton -> {
                            "https://www.tinkoff.ru/authentication/"
                        }
                        binding.gazpromPaymentButton -> {
                            "https://online.gpb.ru/login"
                        }
                        else -> {
                            // A child of paymentMethodsLayout that is not one of the bank buttons
                            // yields null, and the tap does nothing.
                            null
                        }
                    }
                    if (link != null) {
                        val baseIntent = Intent(Intent.ACTION_VIEW)
                        baseIntent.data = Uri.parse(link)
                        context.startActivity(baseIntent)
                    }
                }
                // Attaches the shared listener to every direct child of the layout rather than to
                // named buttons one by one.
                binding.paymentMethodsLayout.children.forEach { it.setOnClickListener(listener) }
                // Runs a search on the hardware Enter key or the IME Done action, but only for
                // non-blank text.
                binding.editTextSearch.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                    if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                        actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        val query = binding.editTextSearch.text.toString()
                        if (!query.isBlank()) {
                            searchListener.invoke(binding.editTextSearch.text.toString())

                        }
                    }
                    // Returning false leaves the event unconsumed, so the keyboard still performs
                    // its default action after the search fires.
                    false
                }
                binding.editTextSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    // Shows the clear button only while the field holds non-whitespace text; null
                    // or blank text hides it.
                    override fun afterTextChanged(s: Editable?) {
                        binding.buttonClear.visibility = if (s != null) {
                            if (s.isBlank()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        }else  View.GONE
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
                // Unlike the Enter key path, the search button sends the text even when it is
                // blank.
                binding.buttonSearch.setOnClickListener {
                    searchListener.invoke(binding.editTextSearch.text.toString())
                }
                // Clearing resets the field and sends an empty query so the host can restore the
                // unfiltered list; it does nothing when the field is already blank.
                binding.buttonClear.setOnClickListener {
                    val query = binding.editTextSearch.text.toString()
                    if (!query.isBlank()) {
                        binding.editTextSearch.setText("")
                        searchListener.invoke("")
                        binding.buttonClear.visibility = View.GONE
                    }
                }
            }
            OrdersPageListItem.TYPE_BARCODE -> {
                val binding = (viewHolder as BarcodeViewHolder).binding
                val item = orderList[position] as BarcodeItem
                val count = item.count
                val messageCount = context.getString(R.string.barcode_deliver_count)
                // A null count picks the plural form for 0; with count 3, for example, the form
                // for three is chosen and the title reads "message 3 form".
                val orderString = context.resources.getQuantityString(R.plurals.wait_deliver_count, count ?: 0)
                binding.title.text = "$messageCount $count $orderString"
                binding.messagePay.text =
                    context.getString(R.string.barcode_message_pay, item.summ )
                binding.barcodeLayout.setOnClickListener {
                    item.barcode.let { b ->
                        barcodeClickListener.invoke(b)
                    }
                }
            }
            OrdersPageListItem.TYPE_ORDER -> {
                val binding = (viewHolder as OrderViewHolder).binding
                // The order branch expects the item at this position to be an OrderLite; any other
                // item here would fail the cast.
                val order = orderList[position] as OrderLite

                binding.commentImageView.visibility =
                    if (order.orderCommentOrgCount > 0)
                        View.VISIBLE
                    else
                        View.GONE

                // With 5 statuses this gives 5 - 3 = 2 and shows "+2"; with 2 statuses it gives
                // -1, which is coerced to 0 and hides the label.
                val extraStatusesCount = (order.orderStatusList.size - MAX_STATUSES_VISIBLE).coerceAtLeast(0)
                binding.textMoreStatutesView.apply {
                    if (extraStatusesCount == 0) {
                        visibility = View.GONE
                    } else {
                        text = "+$extraStatusesCount"
                        visibility = View.VISIBLE
                    }
                }

                // The holder may already hold dots from a previously bound order, so they are
                // removed before new ones are added.
                binding.statusesLayout.removeAllViews()

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // setMargins takes pixels, so the spacing does not scale with screen density; one
                // params object is reused for every dot.
                params.setMargins(4, 0, 4, 0)

                // Draws at most MAX_STATUSES_VISIBLE dots, one per leading status, each tinted
                // with that status colour.
                order.orderStatusList
                    .take(MAX_STATUSES_VISIBLE)
                    .map { status ->
                        ImageView(context).apply {
                            setImageDrawable(
                                ContextCompat.getDrawable(
                                    this.context.applicationContext,
                                    R.drawable.nonactive_dot
                                )
                            )
                            // A colour string that parseColor rejects is logged, and that dot
                            // keeps the untinted drawable.
                            try {
                                setColorFilter(Color.parseColor(status.orderStatusColour))
                            } catch (ex: Exception) {
                                Log.e(this.javaClass.name, ex.localizedMessage)
                            }
                        }
                    }
                    .forEach {
                        binding.statusesLayout.addView(it, params)
                    }

                order.purchases?.user?.let { user ->
                    binding.orgTextView.text = user.username
                    try {
                        // The stored colour lacks the leading hash, so one is prepended; a
                        // NumberFormatException is printed and the text keeps its current colour.
                        binding.orgTextView.setTextColor(Color.parseColor("#${user.userColour}"))
                    } catch (ex: NumberFormatException) {
                        ex.printStackTrace()
                    }

                }
                binding.titleTextView.text = order.purchases?.purchaseName
                binding.statusTextView.text = order.purchases?.stateText
                // Three exclusive states: payment due shows the payment text and the active
                // pay-method link, an order that can be assessed shows the rate button, and any
                // other order shows the grey pay-method link.
                if (order.puorNeedPayment) {
                    binding.paymentTextView.text = context.resources.getString(R.string.waiting_for_payment)
                    binding.paymentTextView.visibility = View.VISIBLE
                    binding.payMethodTextView.visibility = View.VISIBLE
                    binding.payMethodGrayTextView.visibility = View.GONE
                } else {
                    binding.paymentTextView.visibility = View.GONE
                    if (order.isCanAsset) {
                        binding.rateButton.visibility = View.VISIBLE
                        binding.payMethodTextView.visibility = View.GONE
                        binding.payMethodGrayTextView.visibility = View.GONE
                        binding.rateButton.setOnClickListener {
                            onAssetClickListener(order.puorId)
                        }
                    } else {
                        binding.rateButton.visibility = View.GONE
                        binding.payMethodGrayTextView.visibility = View.VISIBLE
                        binding.payMethodTextView.visibility = View.GONE
                    }
                }

                // Organizer payment notes appear only for orders awaiting payment that have
                // non-empty news text.
                if (order.puorNeedPayment && !order.purchases?.purchaseNewsPayment.isNullOrEmpty()) {
                    binding.orgInfoTextView.visibility = View.VISIBLE
                    binding.orgInfoHeaderTextView.visibility = View.VISIBLE
                    binding.orgInfoTextView.text = order.purchases?.purchaseNewsPayment
                } else {
                    binding.orgInfoTextView.visibility = View.GONE
                    binding.orgInfoHeaderTextView.visibility = View.GONE
                }
                // The click listener is set only when archiving is allowed; otherwise the button
                // is hidden.
                binding.archiveImageView.visibility =
                    if (order.canToArchive) {
                        binding.archiveImageView.setOnClickListener {
                            archiveListener.invoke(order.puorId,
                                order.puorArhiv != 0)
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.root.setOnClickListener {
                    parentActivity.openOrder(order)
                }
                // The amount text is passed on only for orders that need payment, else null.
                val needPayText = if (order.puorNeedPayment) {
                    order.puorNeedPaymentMoneyText
                } else null
                binding.payMethodTextView.setOnClickListener {
                    payMethodListener.invoke(order.puorId,order.puorNeedPayment, needPayText)
                }
                binding.payMethodGrayTextView.setOnClickListener {
                    payMethodListener.invoke(order.puorId,order.puorNeedPayment, needPayText)
                }

            }
        }
    }

    override fun getItemCount(): Int = orderList.size

    /**
     * A null list throws NullPointerException; items are appended after any existing header or
     * barcode rows.
     */
    fun addOrders(cardsList: List<OrdersPageListItem>?) {
        orderList.addAll(cardsList!!)
        notifyDataSetChanged()
    }

    /**
     * Always restores the header as the first row, which addBarcode's insert at index 1 depends
     * on.
     */
    fun setOrders(cardsList: List<OrdersPageListItem>) {
        orderList.clear()
        orderList.add(OrdersPageHeaderListItem())
        orderList.addAll(cardsList)
        notifyDataSetChanged()
    }

    /**
     * With refresh false the data is cleared without notifying, so the caller must notify before
     * the RecyclerView next reads the list.
     */
    fun clearOrders(refresh: Boolean) {
        orderList.clear()
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * Inserts only when count is positive and the list is non-empty, placing the barcode row
     * directly below the header; count 0 or null leaves the list unchanged.
     */
    fun addBarcode(barcode: Barcode, count: Int?, summ: String?) {
        if (count != null && orderList.isNotEmpty() && count > 0) {
            orderList.add(1, BarcodeItem(barcode, count, summ))
            notifyItemInserted(1)
        }
    }

}
