/*
 * Builds PayMethodViewModel from an API token and six callbacks supplied by the host. It passes
 * them to the constructor unchanged and in declaration order.
 */
package ru.valbelia.spclub.ui.new_ui.payment.pay_method

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.valbelia.spclub.network.model.Pay

class PayMethodViewModelFactory(
    private val token: String,
    private val payCardCallback: (Pay?) -> Unit,
    private val payBanksCallback: (Pay?) -> Unit,
    private val payPartPaymentCallback: (Pay?) -> Unit,
    private val payOtherCallback: (Pay?) -> Unit,
    private val backCallback: () -> Unit,
    private val errorCallback: () -> Unit,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that PayMethodViewModel cannot be assigned to fails here with
        // IllegalArgumentException, before the unchecked cast to T.
        require(modelClass.isAssignableFrom(PayMethodViewModel::class.java)) {
            "Unknown ViewModel class"
        }
        return PayMethodViewModel(
            token,
            payCardCallback,
            payBanksCallback,
            payPartPaymentCallback,
            payOtherCallback,
            backCallback,
            errorCallback
        ) as T
    }
}
