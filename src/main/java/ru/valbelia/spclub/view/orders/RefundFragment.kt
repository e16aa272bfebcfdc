/*
 * Collects a refund request for one order (a comment, a chosen good, bank details and a sum) and
 * hands it to RefundPresenter once all four are filled. newInstance packs the id and the Order, as
 * Gson JSON, into the fragment arguments. init unpacks them and wires the field listeners and the
 * send button. Tapping the good field opens a bottom sheet of the order's items, and picking one
 * fills the good name and the sum. The presenter then drives the button through showLoading and
 * reports failures through showError.
 */
package ru.valbelia.spclub.view.orders

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import javax.inject.Inject

import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentRefundBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.RefundPresenter
import ru.valbelia.spclub.mvp.routers.RefundRouter
import ru.valbelia.spclub.mvp.views.RefundView
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.OrderItem
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class RefundFragment : BasePresenterFragment<RefundPresenter, RefundRouter, RefundView>(R.layout.fragment_refund), RefundView {
    companion object {
        private const val TAG = "MainActivity | RefundFragment"

        private const val PUOR_ID = "puorId"
        private const val ORDER = "order"

        /**
         * The Order is stored as a JSON string so the Bundle holds only a String, and init must
         * parse it back with the same Order class.
         */
        fun newInstance(puorId: Int, order: Order): RefundFragment {
            val args = Bundle()
            args.putInt(PUOR_ID, puorId)
            args.putString(ORDER, Gson().toJson(order))
            val fragment = RefundFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @BindView(R.id.textViewDescription) lateinit var textDescription: TextView
    @BindView(R.id.commentEditText) lateinit var commentEditText: EditText
    @BindView(R.id.goodEditText) lateinit var goodEditText: EditText
    @BindView(R.id.bankEditText) lateinit var bankEditText: EditText
    @BindView(R.id.sumEditText) lateinit var sumEditText: EditText
    @BindView(R.id.sendRefund) lateinit var buttonSend: Button

    @BindView(R.id.errorLabelComment) lateinit var errorLabelComment: TextView
    @BindView(R.id.errorLabelGood) lateinit var errorLabelGood: TextView
    @BindView(R.id.errorLabelBank) lateinit var errorLabelBank: TextView
    @BindView(R.id.errorLabelSum) lateinit var errorLabelSum: TextView

    lateinit var parentActivity: MainActivity
    var puorId: Int? = null
    var order: Order? = null

    override val binding by viewBinding(FragmentRefundBinding::bind)

    @Inject
    lateinit var refundPresenter: RefundPresenter

    override fun getPresenter(): RefundPresenter {
        return refundPresenter
    }

    override fun getRouter(): RefundRouter {
        // A new router is built on every call, wrapping the current activity.
        return RefundRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        super.setToolbarStrTitle(getString(R.string.title_refund), true)

        // The cast throws ClassCastException if any other activity hosts this fragment, and
        // snackbars and errors all go through this reference.
        parentActivity = (baseActivity as MainActivity)

        // getInt gives 0 for a missing key and the elvis covers null arguments, so puorId is never
        // null after init and the later puorId!! holds.
        puorId = arguments?.getInt(PUOR_ID) ?: 0
        // With no arguments the JSON string is null and Gson returns null, leaving order null.
        order = Gson().fromJson(arguments?.getString(ORDER), Order::class.java)

        textDescription.movementMethod = LinkMovementMethod.getInstance()

        // The error shows only when focus leaves an empty field, and regaining focus hides it. The
        // check uses isEmpty, so whitespace-only text such as "  " passes here but fails
        // validateFields, which uses isBlank.
        commentEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && commentEditText.text.isEmpty()) {
                errorLabelComment.visibility = View.VISIBLE
            }
            else {
                errorLabelComment.visibility = View.GONE
            }
        }

        sumEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && sumEditText.text.isEmpty()) {
                errorLabelSum.visibility = View.VISIBLE
            }
            else {
                errorLabelSum.visibility = View.GONE
            }
        }

        bankEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && bankEditText.text.isEmpty()) {
                errorLabelBank.visibility = View.VISIBLE
            }
            else {
                errorLabelBank.visibility = View.GONE
            }
        }

        // The good field has no focus listener because it is filled by picking from the list, and
        // its error label changes only in validateFields.
        goodEditText.setOnClickListener {
            val orders = order!!.orders
            openBottom(orders)
        }

        buttonSend.setOnClickListener {
            if (validateFields()) {
                // The trailing true is passed unchanged to the presenter.
                refundPresenter.addRefund(commentEditText.text.toString(),
                        goodEditText.text.toString(),
                        bankEditText.text.toString(),
                        sumEditText.text.toString(),
                        puorId!!,
                        true)
            }
            else {
                // By this point validateFields has already shown the labels of the empty fields,
                // and this snackbar adds a general message.
                parentActivity.showErrorSnackbar("Необходимо заполнить все поля.")
            }
        }
    }

    private fun openBottom(orders: List<OrderItem>) {
        val dialog = BottomSheetDialog(parentActivity, R.style.BottomSheetDialogTheme)
        val inflatedView: View = layoutInflater
                .inflate(R.layout.dialog_lot_list, null)
        val layoutLots = inflatedView.findViewById<LinearLayout>(R.id.layoutLots)
        val buttonCancel = inflatedView.findViewById<ImageView>(R.id.cancel_button)
        buttonCancel.setOnClickListener { dialog.dismiss() }
        // An empty list yields a sheet with only the cancel button.
        for (item in orders) {
            val view: View = layoutInflater
                    .inflate(R.layout.dialog_lot_list_item, null)
            val relativeLayout = view.findViewById<View>(R.id.relativeLayout)
            val textLotName = view.findViewById<TextView>(R.id.textLotName)
            val textPrice = view.findViewById<TextView>(R.id.textPrice)
            val imageLot = view.findViewById<ImageView>(R.id.imageLot)
            textLotName.text = item.lots.lotName
            // The row shows lotCostFormat, but picking it writes lotFullCost into the sum field.
            textPrice.text = item.lots.lotCostFormat
            Glide.with(requireContext())
                    .load(item.lots.mainThumbImg)
                    .into(imageLot)
            // Picking a row overwrites both good and sum, replacing any sum the user typed.
            relativeLayout.setOnClickListener {
                dialog.dismiss()
                goodEditText.setText(item.lots.lotName)
                sumEditText.setText(item.lots.lotFullCost)
            }
            layoutLots.addView(view)
        }
        dialog.setContentView(inflatedView)
        try {
            // Reads the dialog's private behavior field by reflection. If the field is missing or
            // inaccessible, the exception is printed and the sheet still opens with its default
            // behaviour.
            val mBehaviorField = dialog::class.java.getDeclaredField("behavior")
            mBehaviorField.isAccessible = true
            val mBehavior = mBehaviorField[dialog] as BottomSheetBehavior<*>
            mBehavior.isFitToContents = true
            mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Snapping back to expanded whenever a drag starts keeps the sheet from being
                    // dragged down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        dialog.show()
    }

    /**
     * Checks all four fields without stopping at the first failure, so every field's label is
     * updated in one pass. For example, with comment and sum blank it shows those two labels,
     * hides the other two and returns false.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        if (commentEditText.text.toString().isBlank()) {
            isValid = false
            errorLabelComment.visibility = View.VISIBLE
        } else {
            errorLabelComment.visibility = View.GONE
        }
        if (goodEditText.text.toString().isBlank()) {
            isValid = false
            errorLabelGood.visibility = View.VISIBLE
        } else {
            errorLabelGood.visibility = View.GONE
        }
        if (bankEditText.text.toString().isBlank()) {
            isValid = false
            errorLabelBank.visibility = View.VISIBLE
        } else {
            errorLabelBank.visibility = View.GONE
        }
        if (sumEditText.text.toString().isBlank()) {
            isValid = false
            errorLabelSum.visibility = View.VISIBLE
        } else {
            errorLabelSum.visibility = View.GONE
        }
        return isValid
    }

    override fun showError(e: Throwable) {
        // Errors from the presenter are shown by the host activity.
        parentActivity.showError(e)
    }

    override fun showLoading(loading: Boolean, showProgress: Boolean) {
        // The disabled button blocks further taps while a request runs.
        buttonSend.isEnabled = !loading
    }
}
