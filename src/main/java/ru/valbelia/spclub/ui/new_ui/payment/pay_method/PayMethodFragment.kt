/*
 * Shows a Compose payment-method screen inside a fragment layout. The fragment builds its view
 * model through a factory that receives lambdas, and these route each payment choice back to
 * MainActivity navigation. Card and part-payment choices open their screens only when the Pay has
 * both needs and requisites. Bank and other choices store the Pay on the activity and load a new
 * PayFormFragment that carries pourId. The companion fields are shared by every instance, so
 * pourId must be set before the bank or other callbacks run.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ru.valbelia.spclub.R
import ru.valbelia.spclub.databinding.FragmentForComposeBinding
import ru.valbelia.spclub.ui.activities.MainActivity
import ru.valbelia.spclub.ui.viewbinding.viewBinding
import ru.valbelia.spclub.view.orders.PayFormFragment

class PayMethodFragment : Fragment(R.layout.fragment_for_compose) {

    private val binding by viewBinding(FragmentForComposeBinding::bind)
    /**
     * Resolved on first use, and throws ClassCastException if the host activity is not
     * MainActivity.
     */
    private val mainActivity by lazy { requireActivity() as MainActivity }

    /**
     * The factory block runs only when the view model is first created, so the token is read at
     * that moment and not again.
     */
    private val viewModel by viewModels<PayMethodViewModel> {
        // Each callback reads pourId from the companion when it fires, not when the factory is
        // built.
        PayMethodViewModelFactory(
            token = mainActivity.preferencesManager.apiKey,

            payCardCallback = { pay ->
                if (pay?.needs.isNullOrEmpty() || pay?.requisites.isNullOrEmpty()) {
                    // A null pay also lands here, because the safe call makes both checks see
                    // null.
                    mainActivity.showErrorSnackbar("Нет данных для оплаты")
                } else {
                    mainActivity.openAnyCardPayFragment(pay)
                }
            },
            payBanksCallback = { pay ->
                mainActivity.currentPay = pay
                mainActivity.payFormFragment = PayFormFragment()
                mainActivity.payFormFragment.puorId = pourId
                mainActivity.pageOrdersFragment = mainActivity.payFormFragment
                mainActivity.loadFragment(mainActivity.pageOrdersFragment)
            },
            payPartPaymentCallback = { pay ->
                if (pay?.needs.isNullOrEmpty() || pay?.requisites.isNullOrEmpty()) {
                    mainActivity.showErrorSnackbar("Нет данных для оплаты")
                } else {
                    mainActivity.openPartPaymentFragment(pay)
                }
            },
            payOtherCallback = { pay ->
                mainActivity.currentPay = pay
                mainActivity.payFormFragment = PayFormFragment()
                mainActivity.payFormFragment.puorId = pourId
                mainActivity.pageOrdersFragment = mainActivity.payFormFragment
                mainActivity.loadFragment(mainActivity.pageOrdersFragment)
            },
            backCallback = { mainActivity.supportFragmentManager.popBackStack() },
            errorCallback = { mainActivity.showDefaultSnackbar("Произошла ошибка, проверьте подключение к интернету или повторите попытку позже") }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            // collectAsState recomposes PayMethodUi each time the view model's state emits a new
            // value.
            val state by viewModel.state.collectAsState()
            PayMethodUi(state)
        }
    }

    /**
     * These vars keep their values for the whole process, not per fragment, until something
     * reassigns them.
     */
    companion object {
        /**Plz init this var before using)**/
        var pourId = 0

        var neededSum: String? = null

        /**Мы пришли сюда, чтобы оплатить проект?**/
        var isNeedPayment: Boolean = false
    }

}
