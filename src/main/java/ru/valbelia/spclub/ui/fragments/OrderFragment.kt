/*
 * Shows one order's cart as a list and opens dialogs for its payments, item details and extra
 * storage, with the presenter doing all loading and changes. Arguments come in one of two forms: a
 * Gson-serialized OrderLite, or a purchase id plus a payment result. init reads both forms, and
 * onResume picks the presenter load by checking whether purchaseId is above zero. The presenter
 * answers through setOrder, setOrderInfo, openAdditionalSavingDialog and setCurrentCurdLite, while
 * the adapter's listeners send row actions back to the presenter. currentOrder is shared by those
 * listeners and the payment dialog, and it stays null until setOrder runs.
 */
package ru.valbelia.spclub.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import butterknife.BindView
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentOrderBinding
import ru.valbelia.spclub.databinding.ItemLayoutOrderInfoBinding
import ru.valbelia.spclub.databinding.LayoutOrderAdditionalSavingBinding
import ru.valbelia.spclub.databinding.LayoutOrderInfoBinding
import ru.valbelia.spclub.databinding.LayoutOrderPaymentInfoBinding
import ru.valbelia.spclub.databinding.LayoutOrderPaymentInfoItemBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.OrderPresenter
import ru.valbelia.spclub.mvp.routers.OrderRouter
import ru.valbelia.spclub.mvp.views.OrderView
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.OrderItemDelay
import ru.valbelia.spclub.network.model.OrderItemInfo
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.PaymentListItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.adapters.OrderItemsRecyclerAdapter
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.ext.RecyclerViewEmptySupport
import ru.valbelia.spclub.ui.new_ui.orders.order_info.OrderInfoFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.utils.AppHelper
import ru.valbelia.spclub.utils.ktl_util.drawableStart
import ru.valbelia.spclub.utils.ktl_util.textColor

class OrderFragment : BasePresenterFragment<OrderPresenter, OrderRouter, OrderView>(R.layout.fragment_order), OrderView {

    /**
     * The cast runs on first use, the first order-info click, and throws ClassCastException if the
     * host activity is not a MainActivity.
     */
    private val  parentActivity by lazy {  (requireActivity() as MainActivity) }

    override val binding by viewBinding(FragmentOrderBinding::bind)

    companion object {
        val TAG = "MainActivity | OrderFragment"
        private const val CURRENT_CART = "currentCart"
        private const val CURRENT_ORDER = "currentOrder"


        private const val PURCHASE_ID = "puor_id"
        private const val PAYMENT_RESULT = "payment_result"

        // Cart mode: the order is stored as JSON and no PURCHASE_ID is set, so purchaseId reads as
        // 0 and onResume takes the loadCardData branch.
        fun newInstance(currentOrder: OrderLite) =
                OrderFragment().apply {
                    arguments = Bundle().apply {
                        val gson = Gson()
                        putString(CURRENT_CART, gson.toJson(currentOrder))
                    }
                }

        // Purchase mode: a purchaseId above zero makes onResume call loadOrders. paymentResult is
        // later handed to the adapter in setOrder.
        fun newInstance(purchaseId: Int, paymentResult: Int) =
            OrderFragment().apply {
                arguments = Bundle().apply {
                    putInt(PURCHASE_ID, purchaseId)
                    putInt(PAYMENT_RESULT, paymentResult)
                }
            }
    }

    /**
     * These views are used by configureRecyclerview inside init, so they must already be bound
     * when init runs.
     */
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerViewEmptySupport
    @BindView(R.id.list_empty)
    lateinit var listEmpty: TextView
    @BindView(R.id.list_progress)
    lateinit var listProgress: ProgressBar
    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @Inject
    lateinit var orderPresenter: OrderPresenter

    override fun getPresenter(): OrderPresenter = orderPresenter

    override fun getRouter(): OrderRouter = OrderRouter(baseActivity)

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Set once in configureRecyclerview. setOrder dereferences it with !!, so init must run before
     * the presenter delivers an order.
     */
    private var recyclerAdapter: OrderItemsRecyclerAdapter? = null

    /**
     * Null until setOrder and reset to null by setCurrentCurdLite. The adapter callbacks check it
     * before using it, and showPaymentInfo asserts it is non-null.
     */
    var currentOrder: Order? = null

    private var currentOrderLite: OrderLite? = null
    var puorId = 0
    var purchaseId = 0
    /**
     * -1 is the value used when no payment result was passed.
     */
    var paymentResult = -1

    /**
     * In purchase mode CURRENT_CART is absent, so Gson parses an empty string and currentOrderLite
     * is null. In cart mode PURCHASE_ID is absent, so Bundle.getInt yields 0.
     */
    override fun init(context: Context, savedInstanceState: Bundle?) {
        val gson = Gson()
        currentOrderLite = gson.fromJson(arguments?.getString(CURRENT_CART) ?: "", OrderLite::class.java)
        purchaseId = arguments?.getInt(PURCHASE_ID) ?: 0
        paymentResult = arguments?.getInt(PAYMENT_RESULT, -1) ?: -1

        configureRecyclerview()
    }

    /**
     * Reloads on every resume. For newInstance(42, 1) this calls loadOrders(0, true, purchaseId =
     * 42). For the cart form it copies puorId from the OrderLite, using 0 if that is null, and
     * then calls loadCardData(true).
     */
    override fun onResume() {
        super.onResume()
        if(purchaseId > 0) {
            orderPresenter.loadOrders(0, true, purchaseId=purchaseId)
        } else {
            orderPresenter.puorId = currentOrderLite?.puorId ?: 0
            orderPresenter.loadCardData(true)
        }

        setActionBar()
    }

    /**
     * Clearing currentOrder stops click handlers from acting on an order that no longer matches
     * the new cart until the next setOrder.
     */
    override fun setCurrentCurdLite(orderLite: OrderLite?) {
        currentOrderLite = orderLite
        currentOrder = null
    }

    private fun configureRecyclerview() {
        recyclerView.setEmptyView(listEmpty)
        recyclerView.setProgressView(listProgress)
        val adapter = OrderItemsRecyclerAdapter(
                requireActivity()
        )
        // Each listener only forwards the row's ids or values to the presenter. The list is
        // refreshed through setOrder or setCurrentCurdLite callbacks.
        adapter.onAdditionalSavingClickListener = { it: Int -> orderPresenter.getAdditionalSaving(it) }
        adapter.onOrderInfoClickListener =
                {
                    if(currentOrder != null) {
                        val fragment = OrderInfoFragment.newInstance(currentOrder!!)
                        parentActivity.loadFragment(fragment)
                    }
                }
        adapter.onDeleteLotListener = { purchaseItemId: Int, puorId: Int ->
            orderPresenter.deleteOrder(purchaseItemId, puorId)
        }
        adapter.onInfoClickLotListener = { purchaseItemId: Int ->
            orderPresenter.getOrderInfo(purchaseItemId)
        }
        adapter.onChangeCountListener = { newCount: Int, purchaseItemId: Int ->
            orderPresenter.changeCount(newCount, purchaseItemId)
        }
        adapter.onCommentClickListener = {
            orderPresenter.openComment(it)
        }

        // The presenter receives the inverted flag. When the row reports false, archiving is
        // requested at once with true. When it reports true, a warning dialog is shown first with
        // false.
        adapter.onArchiveClickListener = { purchaseItemId: Int, checked: Boolean ->
            if(!checked) {
                orderPresenter.archiveOrder(true, purchaseItemId, !checked)
            } else {
                orderPresenter.showArchiveWarningDialog(true, purchaseItemId, !checked)
            }
        }

        adapter.onUnavailableLotPurchaseClickListener = {
            if(currentOrder != null) {
                (activity as MainActivity).openPurchase(currentOrder!!.purchaseId)
            }
        }

        recyclerAdapter = adapter
        recyclerView.adapter = recyclerAdapter
    }

    override fun showLoading(show: Boolean, swipe: Boolean) {
        recyclerView.setLoading(show, swipe)
    }


    /**
     * The title is rebuilt from currentOrderLite, not from this order. In purchase mode it stays "
     * - " unless setCurrentCurdLite has supplied a lite order.
     */
    override fun setOrder(order: Order) {
        currentOrder = order
        recyclerAdapter!!.setCardData(currentOrder, paymentResult)
        setActionBar()
    }

    /**
     * " - " is shown when there is no lite order or its purchase name is null.
     */
    private fun setActionBar() {
        val title: String = currentOrderLite?.purchases?.purchaseName ?: " - "
        initToolbar(toolbar2)
        setToolbarStrTitle(title, true)

    }

    /**
     * Each payment or refund text is expected to have at least four parts separated by " - ".
     * Fewer parts throw IndexOutOfBoundsException. For "a - b - c - d", a payment gets parts (a,
     * b, d, c) and a refund gets (a, b, c, d), because the last two indices are swapped. The date
     * field is always the current time.
     */
    private fun showPaymentInfo() {
        val builder = android.app.Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        val dialogBinding = LayoutOrderPaymentInfoBinding.inflate(builder.layoutInflater)
        dialogBinding.cancelButton.setOnClickListener { builder.dismiss() }
        val items = mutableListOf<PaymentListItem>()
        currentOrder!!.payments.forEach {
            val inText = it.inText.split(" - ")
            items.add(
                PaymentListItem(it.paymentUserId,
                    inText[0],
                    Date(),
                    inText[1],
                    inText[3],
                    inText[2],
                    it.stateText,
                    it.state,
                    it.canDelete,
                    true)
            )
        }
        currentOrder!!.refunds.forEach {
            val inText = it.inText.split(" - ")
            items.add(
                PaymentListItem(it.refundId,
                    inText[0],
                    Date(),
                    inText[1],
                    inText[2],
                    inText[3],
                    it.stateText,
                    it.state,
                    it.canDelete,
                    false)
            )
        }

        // One inflated row per entry. The local items list tracks the rows still shown, so the
        // dialog closes itself after the last row is deleted.
        items.forEach { item ->
            val itemDialogBinding = LayoutOrderPaymentInfoItemBinding.inflate(builder.layoutInflater)
            itemDialogBinding.date.text = item.dateText
            itemDialogBinding.titleView.text = item.title
            // The sum may contain HTML markup and is rendered with Html.fromHtml. The comment
            // follows it after two spaces.
            itemDialogBinding.sum.text = "${Html.fromHtml(item.sum)}  ${item.comment}"
            itemDialogBinding.status.text = item.status
            // Only states 0 (waiting) and 10 (done) get a colour and icon. Other states keep the
            // layout's default style.
            when (item.state) {
                0  -> itemDialogBinding.status.textColor(R.color.colorGray170).drawableStart(R.drawable.ic_wait)
                10 -> itemDialogBinding.status.textColor(R.color.colorGreen).drawableStart(R.drawable.ic_check)
            }

            if (item.isCanDelete) {
                itemDialogBinding.deleteButton.visibility = View.VISIBLE
                // isPayment decides which presenter delete is called with item.id, the payment
                // user id or the refund id. The row is removed from the dialog without waiting for
                // the presenter's result.
                if (item.isPayment) {
                    itemDialogBinding.deleteButton.setOnClickListener {
                        orderPresenter.deletePaymentOrder(item.id)
                        dialogBinding.contentLayout.removeView(itemDialogBinding.root)
                        items.remove(item)
                        if (items.isEmpty()) {
                            builder.dismiss()
                        }
                    }
                } else {
                    itemDialogBinding.deleteButton.setOnClickListener {
                        orderPresenter.deleteRefundOrder(item.id)
                        dialogBinding.contentLayout.removeView(itemDialogBinding.root)
                        items.remove(item)
                        if (items.isEmpty()) {
                            builder.dismiss()
                        }
                    }
                }
            } else itemDialogBinding.deleteButton.visibility = View.GONE
            dialogBinding.contentLayout.addView(itemDialogBinding.root)
        }
        builder.setContentView(dialogBinding.root)
        builder.show()
    }

    /**
     * Shows one name/value row per entry in order. An empty list gives a dialog with only the
     * cancel button.
     */
    override fun setOrderInfo(info: List<OrderItemInfo>) {
        val builder = android.app.Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        val dialogBinding = LayoutOrderInfoBinding.inflate(builder.layoutInflater)
        dialogBinding.cancelButton.setOnClickListener { builder.dismiss() }
        info.forEach { item ->
            ItemLayoutOrderInfoBinding.inflate(builder.layoutInflater).also {
                it.name.text = item.name
                it.value.text = item.value
                dialogBinding.contentLayout.addView(it.root)
            }
        }
        builder.setContentView(dialogBinding.root)
        builder.show()
    }

    /**
     * Save is meant to be enabled only while the box is checked and the text is non-blank. Both
     * the checkbox listener and the text watcher recompute this, so the order of user actions does
     * not matter. For example, checking the box and then typing "ok" enables Save.
     */
    override fun openAdditionalSavingDialog(info: OrderItemDelay, puorId: Int) {
        val builder = android.app.Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        val dialogBinding = LayoutOrderAdditionalSavingBinding.inflate(builder.layoutInflater)
        dialogBinding.cancelButton.setOnClickListener { builder.dismiss() }

        AppHelper.setHTMLText(dialogBinding.textBlock2, resources.getString(R.string.order_additional_saving_block2, info.delayDays.toString()))
        AppHelper.setHTMLText(dialogBinding.textBlock3, resources.getString(R.string.order_additional_saving_block3, info.delayFine.toString()))
        dialogBinding.textCheckBox.text = info.delayAcceptText

        // performClick toggles the checkbox, which fires the checked-change listener below, so
        // tapping anywhere on the row acts like tapping the box.
        dialogBinding.checkBoxLayout.setOnClickListener { dialogBinding.checkBoxAccept.performClick() }
        dialogBinding.checkBoxAccept.setOnCheckedChangeListener { _, b ->
            dialogBinding.buttonSave.isEnabled =
                    if (!b) false
                    else !dialogBinding.editTextAccept.text.isBlank()
        }

        dialogBinding.buttonSave.setOnClickListener {
            // Disabling Save before calling the presenter keeps a second tap from sending the
            // request twice before the dialog closes.
            dialogBinding.buttonSave.isEnabled = false
            orderPresenter.setAdditionalSaving(puorId, dialogBinding.editTextAccept.text.toString())
            builder.dismiss()
        }

        // Blank text always disables Save; non-blank text enables it only if the box is already
        // checked.
        dialogBinding.editTextAccept.doAfterTextChanged {
            val isNotEmpty = !it.isNullOrBlank()
            if (isNotEmpty) {
                dialogBinding.buttonSave.isEnabled = dialogBinding.checkBoxAccept.isChecked
                dialogBinding.editTextAccept.setBackgroundResource(R.drawable.edittext_outlined_purple)
            } else {
                dialogBinding.editTextAccept.setBackgroundResource(R.drawable.edittext_outlined_gray)
                dialogBinding.buttonSave.isEnabled = false
            }
        }

        builder.setContentView(dialogBinding.root)
        builder.show()
    }

    /**
     * Presenter errors are not shown by this fragment.
     */
    override fun showError(e: Throwable) {}

    /**
     * Request code 10 always reloads the cart. The result code is only logged and does not change
     * whether the reload happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            Log.d(TAG, resultCode.toString())
            orderPresenter.loadCardData(true)
        }
    }
}
