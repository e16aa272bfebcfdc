/*
 * Shows a card payment screen whose settings come from a Pay object that newInstance flattens into
 * fragment arguments and init reads back into plain fields. Besides copying the arguments, init
 * sets the toolbar title from the payment type, wires the rules spoiler and the pay button, and
 * prefills the sum. On a tap, onPayButton checks the amount and passes either the full acquiring
 * set (method "POST") or the action-with-params string to the presenter. Errors go to the hosting
 * MainActivity, whose reference is set only in init, so showError needs init to have run first.
 */
package ru.valbelia.spclub.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentAnyCardPayBinding
import ru.valbelia.spclub.di.AppComponent
import ru.valbelia.spclub.mvp.presenters.AnyCardPayPresenter
import ru.valbelia.spclub.mvp.routers.AnyCardPayRouter
import ru.valbelia.spclub.mvp.views.AnyCardPayView
import ru.valbelia.spclub.network.model.CardRequisit
import ru.valbelia.spclub.network.model.Pay
import ru.valbelia.spclub.network.model.PayField
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.base.BasePresenterFragment
import ru.valbelia.spclub.ui.viewbinding.viewBinding

class AnyCardPayFragment :
    BasePresenterFragment<AnyCardPayPresenter, AnyCardPayRouter, AnyCardPayView>(R.layout.fragment_any_card_pay), AnyCardPayView {

    override val binding by viewBinding(FragmentAnyCardPayBinding::bind)

    companion object {
        private const val TAG = "MainActivity | AnyCardPayFragment"
        private const val SUM = "sum"
        private const val TYPE = "type"

        private const val METHOD = "method"
        private const val ACTION = "action"
        private const val ACTION_WITH_PARAMS = "action_params"
        private const val PURCHASE = "purchase"
        private const val USER = "user"
        private const val COMISS = "comiss"
        private const val CART = "cart"
        private const val PHONE = "phone"
        private const val NAME = "name"
        private const val BIRTHDATE = "birthdate"


        // Only the first entry of needs and of requisites is read, and they must be a PayField and
        // a CardRequisit: an empty list or another subtype makes this throw before the fragment
        // exists. The purchase value is converted to Int so that init can read it back with
        // getInt.
        fun newInstance(pay: Pay): AnyCardPayFragment {
            val args = Bundle();
            args.putString(SUM, (pay.needs[0] as PayField).defVal)
            args.putString(ACTION, (pay.requisites[0] as CardRequisit).acquiringAction)
            args.putString(
                ACTION_WITH_PARAMS,
                (pay.requisites[0] as CardRequisit).acquiringActionWithParams
            )
            args.putString(METHOD, (pay.requisites[0] as CardRequisit).acquiringMethod)
            args.putInt(PURCHASE, (pay.requisites[0] as CardRequisit).acquiringPurchase.toInt())
            args.putString(USER, (pay.requisites[0] as CardRequisit).acquiringUser)
            args.putString(COMISS, (pay.requisites[0] as CardRequisit).acquiringCommiss)
            args.putString(CART, (pay.requisites[0] as CardRequisit).acquiringCart)
            args.putString(PHONE, (pay.requisites[0] as CardRequisit).acquiringUserPhone)
            args.putString(NAME, (pay.requisites[0] as CardRequisit).acquiringUserName)
            args.putString(BIRTHDATE, (pay.requisites[0] as CardRequisit).acquiringUserBirthdate)
            args.putInt(TYPE, pay.paymentDataType)
            val fragment = AnyCardPayFragment();
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled by component.inject(this) in inject and handed out by getPresenter.
     */
    @Inject
    lateinit var anyCardPayPresenter: AnyCardPayPresenter

    @BindView(R.id.editTextSum)
    lateinit var editTextSum: EditText

    @BindView(R.id.button)
    lateinit var button: MaterialButton

    @BindView(R.id.edit_text_label)
    lateinit var editTextLabel: TextView

    @BindView(R.id.textSpoiler)
    lateinit var textSpoiler: View

    @BindView(R.id.textRules)
    lateinit var textRules: TextView

    @BindView(R.id.newtoolbar)
    lateinit var toolbar2: Toolbar

    @BindView(R.id.main_container)
    lateinit var mainContainer: LinearLayout

    /**
     * Copies of the arguments, all overwritten in init; these initial values hold only until then.
     */
    var type = 0
    var method = ""
    var sum = ""
    var actionString = ""
    var actionStringWithParams = ""

    var purchase = 0

    var user = ""
    var comiss = ""
    var cart = ""
    var phone = ""
    var name = ""
    var birthdate = ""


    private lateinit var MActivity: MainActivity

    override fun getPresenter(): AnyCardPayPresenter {
        return anyCardPayPresenter
    }

    override fun getRouter(): AnyCardPayRouter {
        // Builds a new router around baseActivity on every call rather than caching one.
        return AnyCardPayRouter(baseActivity)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)

    }

    override fun init(context: Context, savedInstanceState: Bundle?) {
        initToolbar(toolbar2)
        // A missing type reads as 0, which takes the fallback title below.
        type = arguments?.getInt(TYPE, 0) ?: 0
        // 99 - any card, 199 - pay in shares, 299 - pay in parts
        setToolbarStrTitle(
            when (type) {
                99 -> getString(R.string.title_any_card_pay)
                199 -> "Долями"
                299 -> "Частями"
                else -> "Оплата"
            }, true
        )

        // Throws ClassCastException if the host activity is not a MainActivity.
        MActivity = baseActivity as MainActivity
        method = arguments?.getString(METHOD, "") ?: ""
        // Unlike the other strings, a missing sum defaults to "0", so the field never starts empty
        // from a missing argument.
        sum = arguments?.getString(SUM, "0") ?: "0"
        actionString = arguments?.getString(ACTION, "") ?: ""
        actionStringWithParams = arguments?.getString(ACTION_WITH_PARAMS, "") ?: ""

        purchase = arguments?.getInt(PURCHASE, 0) ?: 0
        user = arguments?.getString(USER, "") ?: ""
        comiss = arguments?.getString(COMISS, "") ?: ""
        cart = arguments?.getString(CART, "") ?: ""
        phone = arguments?.getString(PHONE, "") ?: ""
        name = arguments?.getString(NAME, "") ?: ""
        birthdate = arguments?.getString(BIRTHDATE, "") ?: ""



        // Each tap flips the rules text between VISIBLE and GONE, so it starts from whatever state
        // the layout gives it.
        textSpoiler.setOnClickListener {
            if (textRules.visibility == View.GONE) {
                textRules.visibility = View.VISIBLE
            } else {
                textRules.visibility = View.GONE
            }
        }

        editTextSum.setText(sum)

        button.setOnClickListener {
            onPayButton()
        }
    }

    private fun onPayButton() {
        // An empty field passes this guard only for types 199 and 299, which ignore the field; for
        // any other type an empty field does nothing, not even a toast.
        if (editTextSum.text.length > 0 || type == 199 || type == 299) {
            // shares and parts always pay the preset sum
            val amount = (if (type == 199 || type == 299) sum else editTextSum.text.toString()).toFloatOrNull()
            // For example, "12.5" parses to 12.5F and continues, while "abc", "0" and "-3" all end
            // in the toast below.
            if (amount != null && amount > 0F) {
                // The match is exact and case-sensitive; any other value, including the empty
                // default, takes the shorter call.
                if (method == "POST") {
                    // Float.toString formats the amount, so an entry of "100" is sent as "100.0".
                    anyCardPayPresenter.onPayClick(
                        method,
                        amount.toString(),
                        actionString,
                        purchase,
                        user,
                        comiss,
                        cart,
                        phone,
                        name,
                        birthdate
                    )
                } else {
                    // This overload gets only the action-with-params string, the Float amount and
                    // the purchase number; the user, commission, cart and personal fields are not
                    // passed.
                    anyCardPayPresenter.onPayClick(
                        actionStringWithParams,
                        amount,
                        purchase
                    )
                }
            } else {
                showToast("Сумма платежа должна быть числом")
            }
        }
    }

    /**
     * Fills four schedule rows, for today and 7, 14 and 21 days ahead, with the same per-payment
     * string in each.
     */
    private fun fillGraph(view: View, onePay: String) {

        view.findViewById<TextView>(R.id.today_date).setText("Сегодня")
        view.findViewById<TextView>(R.id.today_sum).setText(onePay)
        view.findViewById<TextView>(R.id.second_date).setText(getDateAfter(7))
        view.findViewById<TextView>(R.id.second_sum).setText(onePay)
        view.findViewById<TextView>(R.id.third_date).setText(getDateAfter(14))
        view.findViewById<TextView>(R.id.third_sum).setText(onePay)
        view.findViewById<TextView>(R.id.forth_date).setText(getDateAfter(21))
        view.findViewById<TextView>(R.id.forth_sum).setText(onePay)


    }


    /**
     * Forwards presenter errors to MainActivity, which decides how to show them.
     */
    override fun showError(e: Throwable) {
        MActivity
            .showError(e)
    }

    /**
     * Tries toFloatOrNull first and falls back to toIntOrNull, giving null when neither parses.
     */
    private fun asFloatNumber(raw: String): Float? = raw.toFloatOrNull() ?: raw.toIntOrNull()?.toFloat()

    /**
     * Calendar.add carries over month and year ends, so the 28th of a 31-day month plus 7 gives
     * the 4th of the next month. SimpleDateFormat with no locale argument uses the device default
     * locale for the month name.
     */
    private fun getDateAfter(shift: Int): String {
        val current = Calendar.getInstance()
        current.add(Calendar.DAY_OF_MONTH, shift)
        current.isLenient = true
        return SimpleDateFormat("dd MMMM").format(current.time)
    }


}
